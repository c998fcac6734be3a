/*
 * Turns a stream of network responses carrying a StringDTO into a stream of Resource values typed
 * on ApiErrorResponse. Collecting the outer flow collects the source through a fresh collector.
 * That collector classifies each response and emits one Resource downstream, in source order. The
 * repository supplies the body mapper for success and the fallback empty-error Resource.
 */
package app.auth.flow

import app.model.ApiError
import app.model.ApiErrorResponse
import app.model.ErrorTypes
import app.network.ApiResponse
import util.Resource
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailVerificationFlow(private val source: Flow<ApiResponse<StringDTO>>, private val repository: CompanyRepositoryImpl) :
    Flow<Resource<ApiErrorResponse>> {
    override suspend fun collect(collector: FlowCollector<Resource<ApiErrorResponse>>) {
        source.collect(EmailVerificationCollector(collector, repository))
    }
    class EmailVerificationCollector(private val collector: FlowCollector<Resource<ApiErrorResponse>>, private val repository: CompanyRepositoryImpl) :
        FlowCollector<ApiResponse<StringDTO>> {
        override suspend fun emit(apiResponse: ApiResponse<StringDTO>) {
            val mResource = when {
                // Status must be exactly 200, so a successful 201 or 204 drops to the error or
                // fallback branch; a 200 with a null body also yields the empty-error Resource.
                apiResponse.isSuccessful && apiResponse.code == 200 -> {
                    apiResponse.body?.let {
                        Resource.success(repository.stringMapper.mapToDomainModel(it))
                    } ?: repository.emptyErrorResponse()
                }
                // Any non-null error maps to the same generic message and UNKNOWN category, and
                // the error's own details are not passed on.
                apiResponse.error != null -> {
                    Resource.error(
                        "Something went wrong",
                        ApiErrorResponse(
                            error = ApiError(
                                "Something went wrong",
                                ErrorTypes.ErrorCategory.UNKNOWN
                            )
                        )
                    )
                }
                else -> {
                    repository.emptyErrorResponse()
                }
            }
            collector.emit(mResource)
        }
    }
}

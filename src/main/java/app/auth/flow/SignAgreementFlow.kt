/*
 * Adapts network responses carrying a StringDTO into Resource values wrapping CompanyResponse.
 * Each collect of this flow collects the source through a new SignAgreementCollector. That
 * collector turns every response into one Resource and awaits its emission before returning to the
 * source. Successful bodies place their data in restResponse, and other cases fall back to a
 * generic error or a repository-built response.
 */
package app.auth.flow

import app.model.ApiError
import app.model.CompanyResponse
import app.model.ErrorTypes
import app.network.ApiResponse
import util.Resource
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignAgreementFlow(private val source: Flow<ApiResponse<StringDTO>>, private val repository: CompanyRepositoryImpl) :
    Flow<Resource<CompanyResponse>> {
    override suspend fun collect(collector: FlowCollector<Resource<CompanyResponse>>) {
        source.collect(SignAgreementCollector(collector, repository))
    }
    class SignAgreementCollector(private val collector: FlowCollector<Resource<CompanyResponse>>, private val repository: CompanyRepositoryImpl) :
        FlowCollector<ApiResponse<StringDTO>> {
        override suspend fun emit(apiResponse: ApiResponse<StringDTO>) {
            val mResource = when {
                // Only a 200 with a body succeeds; a 200 with a null body yields the repository's
                // empty CompanyResponse Resource.
                apiResponse.isSuccessful && apiResponse.code == 200 -> {
                    apiResponse.body?.let {
                        Resource.success(
                            CompanyResponse(restResponse = it.data)
                        )
                    } ?: repository.emptyCompanyResponse()
                }
                // A non-null error becomes a generic UNKNOWN ApiError stored in
                // CompanyResponse.errorResponse rather than the response's own error.
                apiResponse.error != null -> {
                    Resource.error(
                        "Something went wrong", (CompanyResponse(
                            errorResponse = ApiError(
                                "Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN
                            )
                        ))
                    )
                }
                else -> {
                    repository.emptyCompanyResponse()
                }
            }
            collector.emit(mResource)
        }
    }
}

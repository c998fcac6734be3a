/*
 * Turns each onboarding API response into a Resource<AuthToken> and passes it to the downstream
 * collector. A 200 success with a non-null data payload first stores that data through the
 * repository's saveProOnboardOf, then emits success carrying it. A response holding a throwable
 * emits an UNKNOWN-category error, and anything else defers to the repository's errorResultOf with
 * the body's error text.
 */
package app.auth.flow

import app.model.ApiError
import app.model.AuthToken
import app.model.ErrorTypes.ErrorCategory
import app.network.ApiResponse
import util.Resource
import com.fenrelia.app.leadm.data.remote.model.dto.ProOnboardDTO
import kotlinx.coroutines.flow.FlowCollector

class AddCompanyServicesCollector(
    private val downstream: FlowCollector<Resource<AuthToken>>,
    private val repository: AuthRepositoryImpl
) : FlowCollector<ApiResponse<ProOnboardDTO>> {
    override suspend fun emit(response: ApiResponse<ProOnboardDTO>) {
        val responseBody = response.body()
        // Success needs all three checks: isSuccessful, a code of exactly 200, and non-null data;
        // a 201, or a 200 with null data, falls through to the later branches.
        val data: Resource<AuthToken> = if(response.isSuccessful() && response.code() == 200 && responseBody?.data != null) {
            responseBody?.let { body ->
                body.data?.let {
                    // The save runs before the success value is built and emitted, so downstream
                    // sees success only after saveProOnboardOf has returned.
                    repository.saveProOnboardOf(it)
                }
                Resource.success(
                    data = AuthToken(
                        proOnboard = body.data
                    )
                )
            } ?: repository.errorResultOf(errorText = responseBody?.error)
        } else if(response.throwable() != null) {
            // Missing or empty error text in the body is replaced by a fixed message, so this
            // error Resource carries text.
            val errorText = if (responseBody?.error.isNullOrEmpty()) {
                "Something went wrong"
            } else {
                responseBody?.error.toString()
            }
            Resource.error(
                message = errorText,
                data = AuthToken(
                    errorResponse = ApiError(
                        message = errorText,
                        type = ErrorCategory.UNKNOWN
                    )
                )
            )
        } else repository.errorResultOf(errorText = responseBody?.error)
        downstream.emit(data)
    }
}

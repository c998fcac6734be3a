/*
 * Turns each location suggestion API response into a Resource<AuthToken> for the downstream
 * collector. A 200 success with a body emits success whose AuthToken carries the body's items as
 * addressSuggestionList. A response holding a throwable emits an UNKNOWN-category error, and other
 * cases go to the repository's errorResultOf.
 */
package app.auth.flow

import app.model.ApiError
import app.model.AuthToken
import app.model.ErrorTypes.ErrorCategory
import app.network.ApiResponse
import util.Resource
import com.fenrelia.app.leadm.data.remote.model.dto.HereLocationDTO
import kotlinx.coroutines.flow.FlowCollector

class AddressSuggestionCollector(
    private val downstream: FlowCollector<Resource<AuthToken>>,
    private val repository: AuthRepositoryImpl
) : FlowCollector<ApiResponse<HereLocationDTO>> {
    override suspend fun emit(response: ApiResponse<HereLocationDTO>) {
        // Success here does not inspect the payload, so the body's items are passed on as they
        // are.
        val data: Resource<AuthToken> = if(response.isSuccessful() && response.code() == 200) {
            response.body()?.let {
                Resource.success(
                    data = AuthToken(
                        addressSuggestionList = it.items
                    )
                )
            } ?: repository.errorResultOf(errorText = response.body()?.error)
        } else if(response.throwable() != null) {
            (if (response.body()?.error.isNullOrEmpty()) {
                "Something went wrong"
            } else {
                response.body()?.error.toString()
            }).let {
                Resource.error(
                    message = it,
                    data = AuthToken(
                        errorResponse = ApiError(
                            message = it,
                            type = ErrorCategory.UNKNOWN
                        )
                    )
                )
            }
        } else repository.errorResultOf(errorText = response.body()?.error)
        downstream.emit(data)
    }
}

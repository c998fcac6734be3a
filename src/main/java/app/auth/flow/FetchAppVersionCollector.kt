/*
 * Turns each app version API response into a Resource<AuthToken> for the downstream collector.
 * Success needs isSuccessful, code 200 and a body status equal to "SUCCESS", and it then carries
 * data.appVersion. A response holding a throwable emits a fixed UNKNOWN-category error, and any
 * other case goes to the repository's errorResultOf.
 */
package app.auth.flow

import app.model.AuthToken
import app.model.ApiError
import app.model.ErrorTypes.ErrorCategory
import app.network.ApiResponse
import util.Resource
import com.fenrelia.app.leadm.data.remote.model.dto.AppVersionDTO
import kotlinx.coroutines.flow.FlowCollector

class FetchAppVersionCollector(
    private val downstream: FlowCollector<Resource<AuthToken>>,
    private val repository: AuthRepositoryImpl
) : FlowCollector<ApiResponse<AppVersionDTO>> {
    override suspend fun emit(response: ApiResponse<AppVersionDTO>) {
        // Kotlin's nullable String equals treats a missing body or status as not equal instead of
        // throwing, and the comparison is case-sensitive, so "success" fails.
        val data: Resource<AuthToken> = if(response.isSuccessful() && response.code() == 200 && response.body()?.status.equals("SUCCESS")) {
            // appVersion is null when data is absent, and that still counts as success.
            response.body()?.let {
                Resource.success(
                    data = AuthToken(
                        appVersion = it.data?.appVersion
                    )
                )
            } ?: repository.errorResultOf(errorText = response.body()?.error)
        } else if(response.throwable() != null) {
            // Unlike the other branches, this one ignores any error text in the body and uses the
            // fixed message.
            Resource.error(
                message = "Something went wrong",
                data = AuthToken(
                    errorResponse = ApiError(
                        message = "Something went wrong",
                        type = ErrorCategory.UNKNOWN
                    )
                )
            )
        } else repository.errorResultOf(errorText = response.body()?.error)
        downstream.emit(data)
    }
}

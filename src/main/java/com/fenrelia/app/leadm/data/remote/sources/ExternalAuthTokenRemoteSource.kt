/*
 * Declares an OTP send and verify pair for a separate sign-in, each returning one ApiResponse;
 * verification answers with an ExternalAuthTokenDTO, not the app's own AuthTokenDTO.
 */
package com.fenrelia.app.leadm.data.remote.sources

import app.network.ApiResponse
import com.fenrelia.app.leadm.data.remote.model.dto.ExternalAuthTokenDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest

/** Workbell CRM sign-in by OTP. */
interface ExternalAuthTokenRemoteSource {
    /**
     * sendOtp answers with only a StringDTO; the token comes from verifyOtp.
     */
    suspend fun sendOtp(request: OtpRegistrationRequest): ApiResponse<StringDTO>
    /** The Workbell credentials are kept in the pro config of [companyId]. */
    suspend fun verifyOtp(request: OtpVerificationRequest, companyId: Long?): ApiResponse<ExternalAuthTokenDTO>
}

/*
 * Implements the separate OTP sign-in by forwarding to HtrServices methods whose names differ from
 * the interface's sendOtp and verifyOtp.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ExternalAuthTokenRemoteSource

class ExternalAuthTokenRemoteSourceImpl(private val htrServices: HtrServices) : ExternalAuthTokenRemoteSource {
    override suspend fun sendOtp(request: OtpRegistrationRequest) = htrServices.workbellOtp(request)
    /**
     * companyId may be null and is passed on unchanged.
     */
    override suspend fun verifyOtp(request: OtpVerificationRequest, companyId: Long?) = htrServices.workbellVerifyOtp(request, companyId)
}

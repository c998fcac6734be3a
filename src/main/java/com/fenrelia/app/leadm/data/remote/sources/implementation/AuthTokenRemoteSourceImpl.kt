/*
 * Implements AuthTokenRemoteSource by delegating each call to HtrServices with the same arguments
 * and returning its ApiResponse untouched. The class holds no state beyond the HtrServices
 * instance given at construction. The return types are inferred from the HtrServices methods, so
 * those methods must keep matching the types the interface declares.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.requests.AppTokenForm
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.AuthTokenRemoteSource
import okhttp3.MultipartBody

class AuthTokenRemoteSourceImpl(private val htrServices: HtrServices) : AuthTokenRemoteSource {
    override suspend fun signupOtp(otpRegistrationRequest: OtpRegistrationRequest) = htrServices.signupOtp(otpRegistrationRequest)
    override suspend fun signup(signupFormRequest: SignupFormRequest) = htrServices.signup(signupFormRequest)
    /**
     * The method names differ here: verifySignupOtpDetails maps to verifySignupOtp and
     * verifySignInOtpDetails to verifySigninOtp, so search by the HtrServices names when tracing a
     * call.
     */
    override suspend fun verifySignupOtpDetails(otpVerificationRequest: OtpVerificationRequest) = htrServices.verifySignupOtp(otpVerificationRequest)
    override suspend fun verifySignInOtpDetails(otpVerificationRequest: OtpVerificationRequest) = htrServices.verifySigninOtp(otpVerificationRequest)
    override suspend fun signinOtp(otpRegistrationRequest: OtpRegistrationRequest) = htrServices.signinOtp(otpRegistrationRequest)
    override suspend fun getLocationAutoSuggestion(url: String) = htrServices.getLocationAutoSuggestion(url)
    /**
     * The ten nullable parts are passed positionally in the interface's order. All share one type,
     * so swapping two arguments would still compile but would send a file as the wrong part.
     */
    override suspend fun uploadCompanyDocuments(
        companyId: Long,
        adhaarFront: MultipartBody.Part?, adharBack: MultipartBody.Part?, pan: MultipartBody.Part?,
        license: MultipartBody.Part?, gst: MultipartBody.Part?, registration: MultipartBody.Part?,
        voterId: MultipartBody.Part?, passport: MultipartBody.Part?, photo: MultipartBody.Part?,
        invoice: MultipartBody.Part?
    ) = htrServices.uploadCompanyDocuments(companyId, adhaarFront, adharBack, pan, license, gst, registration, voterId, passport, photo, invoice)
    override suspend fun addCompanyServices(companyId: Long, companyServiceRequest: CompanyServiceRequest) = htrServices.addCompanyServices(companyId, companyServiceRequest)
    override suspend fun updateUser(form: UserForm) = htrServices.updateUser(form)
    override suspend fun fetchAppVersion() = htrServices.fetchAppVersion()
    override suspend fun hubSpotSignup(hubSpotSignupFormRequest: HubSpotSignupFormRequest) = htrServices.hubSpotSignup(hubSpotSignupFormRequest)
    override suspend fun registerAppToken(appTokenForm: AppTokenForm) = htrServices.registerAppToken(appTokenForm)
}

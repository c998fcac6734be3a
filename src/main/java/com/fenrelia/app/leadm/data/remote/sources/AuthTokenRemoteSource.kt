/*
 * Declares the sign-up, sign-in, onboarding, device-token and app-version calls as suspend
 * functions that each return one ApiResponse, not a retrofit Response or a Flow. resourceOf and
 * toResource accept only retrofit Response values, so answers from this source cannot be passed to
 * them. AuthTokenRemoteSourceImpl forwards every member to HtrServices unchanged.
 */
package com.fenrelia.app.leadm.data.remote.sources

import app.network.ApiResponse
import com.fenrelia.app.leadm.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.app.leadm.data.remote.model.dto.AuthUserDTO
import com.fenrelia.app.leadm.data.remote.model.dto.HereLocationDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProOnboardDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserDTO
import com.fenrelia.app.leadm.data.remote.requests.AppTokenForm
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import okhttp3.MultipartBody

/** The auth and onboarding calls of the API. */
interface AuthTokenRemoteSource {
    /**
     * signupOtp and signinOtp send the same OtpRegistrationRequest type and return an AuthUserDTO;
     * only the two verify calls return an AuthTokenDTO.
     */
    suspend fun signupOtp(otpRegistrationRequest: OtpRegistrationRequest): ApiResponse<AuthUserDTO>
    suspend fun signup(signupFormRequest: SignupFormRequest): ApiResponse<AuthUserDTO>
    /**
     * Sign-up and sign-in verification take the same OtpVerificationRequest type, so the endpoint
     * used depends only on which of these two methods is called.
     */
    suspend fun verifySignupOtpDetails(otpVerificationRequest: OtpVerificationRequest): ApiResponse<AuthTokenDTO>
    suspend fun verifySignInOtpDetails(otpVerificationRequest: OtpVerificationRequest): ApiResponse<AuthTokenDTO>
    suspend fun signinOtp(otpRegistrationRequest: OtpRegistrationRequest): ApiResponse<AuthUserDTO>
    /**
     * Takes a complete URL string that the caller builds; the implementation passes it unchanged
     * to HtrServices.
     */
    suspend fun getLocationAutoSuggestion(url: String): ApiResponse<HereLocationDTO>
    /**
     * Every document part is nullable, so one call can carry any subset of the ten documents. The
     * implementation repeats this fixed parameter order position by position.
     */
    suspend fun uploadCompanyDocuments(
        companyId: Long,
        adhaarFront: MultipartBody.Part?, adharBack: MultipartBody.Part?, pan: MultipartBody.Part?,
        license: MultipartBody.Part?, gst: MultipartBody.Part?, registration: MultipartBody.Part?,
        voterId: MultipartBody.Part?, passport: MultipartBody.Part?, photo: MultipartBody.Part?,
        invoice: MultipartBody.Part?
    ): ApiResponse<AuthTokenDTO>
    suspend fun addCompanyServices(companyId: Long, companyServiceRequest: CompanyServiceRequest): ApiResponse<ProOnboardDTO>
    suspend fun updateUser(form: UserForm): ApiResponse<UserDTO>
    suspend fun fetchAppVersion(): ApiResponse<StringDTO>
    suspend fun hubSpotSignup(hubSpotSignupFormRequest: HubSpotSignupFormRequest): ApiResponse<StringDTO>
    suspend fun registerAppToken(appTokenForm: AppTokenForm): ApiResponse<StringDTO>
}

/*
 * Contract for the account calls. Every method is suspend and returns a Flow of Resource, so
 * callers collect it, as util's collect() does, to receive each state in turn. Most calls carry an
 * AuthToken. observePreferences, updateUser and fetchAppVersion may carry a null token, while
 * hubSpotSignup and registerAppToken carry only an ApiErrorResponse.
 */
package repository

import app.model.ApiErrorResponse
import app.model.AuthToken
import com.fenrelia.app.leadm.data.remote.model.Document
import com.fenrelia.app.leadm.data.remote.requests.AppTokenForm
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.UserForm
import kotlinx.coroutines.flow.Flow
import util.Resource

/** Sign-up, sign-in, onboarding and the stored session. */
interface AuthRepository {
    /**
     * Sign-up and sign-in both start with an OtpRegistrationRequest (signupOtp, signinOtp) and
     * finish with an OtpVerificationRequest (verifySignupOtp, verifySigninOtp).
     */
    suspend fun signupOtp(otpRegistrationRequest: OtpRegistrationRequest): Flow<Resource<AuthToken>>
    suspend fun signup(signupFormRequest: SignupFormRequest): Flow<Resource<AuthToken>>
    suspend fun verifySignupOtp(otpVerificationRequest: OtpVerificationRequest): Flow<Resource<AuthToken>>
    suspend fun verifySigninOtp(otpVerificationRequest: OtpVerificationRequest): Flow<Resource<AuthToken>>
    suspend fun signinOtp(otpRegistrationRequest: OtpRegistrationRequest): Flow<Resource<AuthToken>>
    suspend fun getAddressAutoSuggestion(boundingBox: String, searchTerm: String): Flow<Resource<AuthToken>>
    suspend fun uploadCompanyDocuments(companyId: Long, document: Document): Flow<Resource<AuthToken>>
    suspend fun addCompanyServices(companyId: Long, companyServiceRequest: CompanyServiceRequest): Flow<Resource<AuthToken>>
    suspend fun observePreferences(): Flow<Resource<AuthToken?>>
    suspend fun updateUser(form: UserForm): Flow<Resource<AuthToken?>>
    suspend fun fetchAppVersion(): Flow<Resource<AuthToken?>>
    suspend fun hubSpotSignup(hubSpotSignupFormRequest: HubSpotSignupFormRequest): Flow<Resource<ApiErrorResponse>>
    suspend fun registerAppToken(appTokenForm: AppTokenForm): Flow<Resource<ApiErrorResponse>>
    /**
     * Takes no arguments, so any token it yields must come from state the implementation already
     * holds.
     */
    suspend fun checkPreviousAuthUser(): Flow<Resource<AuthToken>>
}

/*
 * Each action hands a repository call to collect, together with the LiveData that receives its
 * results. Observers pick the LiveData of the step they care about. Several steps share one
 * LiveData: the previous-session check and both sign-in steps post to loginResult. Sign-up OTP,
 * its verification, the form, services and documents all post to signupResult. An observer of a
 * shared LiveData therefore has to track which step it started. Company status and agreement
 * signing go through UserRepository, and everything else goes through AuthRepository.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.content.Context
import util.collect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model.ApiErrorResponse
import app.model.AuthToken
import app.model.CompanyResponse
import com.fenrelia.app.leadm.data.remote.model.Document
import com.fenrelia.app.leadm.data.remote.requests.CompanyServiceRequest
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import com.fenrelia.app.leadm.data.remote.requests.SignupFormRequest
import repository.AuthRepository
import repository.UserRepository
import util.Resource
import util.ResourceEvent

/** Sign-in, sign-up, onboarding, company status and agreements: each result is handed out once. */
class AuthViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
) : ViewModel() {
    /** Previous session, sign-in OTP and its verification. */
    val loginResult = MutableLiveData<ResourceEvent<Resource<AuthToken?>>>()
    /** Sign-up OTP, its verification and the onboarding steps. */
    val signupResult = MutableLiveData<ResourceEvent<Resource<AuthToken?>>>()
    /**
     * Filled by getCompanyStatus.
     */
    val companiesResult = MutableLiveData<ResourceEvent<Resource<CompanyResponse?>>>()
    val hubspotSignupResult = MutableLiveData<ResourceEvent<Resource<ApiErrorResponse?>>>()
    /**
     * Address suggestions carry the same Resource<AuthToken?> type as the sign-in results.
     */
    val addressSuggestionResult = MutableLiveData<ResourceEvent<Resource<AuthToken?>>>()
    /**
     * Observed by AgreementFragment, which moves to the next agreement on each SUCCESS.
     */
    val signAgreementResult = MutableLiveData<ResourceEvent<Resource<CompanyResponse?>>>()

    /**
     * Shares loginResult with the OTP steps, so an observer of that LiveData also receives the
     * restored session from this check.
     */
    fun checkPreviousAuthUser() = collect(loginResult) { authRepository.checkPreviousAuthUser() }

    fun signinOtp(request: OtpRegistrationRequest) = collect(loginResult) { authRepository.signinOtp(request) }

    fun verifySigninOtp(request: OtpVerificationRequest) = collect(loginResult) { authRepository.verifySigninOtp(request) }

    fun signupOtp(request: OtpRegistrationRequest) = collect(signupResult) { authRepository.signupOtp(request) }

    fun verifySignupOtp(request: OtpVerificationRequest) = collect(signupResult) { authRepository.verifySignupOtp(request) }

    fun signup(request: SignupFormRequest) = collect(signupResult) { authRepository.signup(request) }

    fun addCompanyServices(proOnboardId: Long, request: CompanyServiceRequest) =
        collect(signupResult) { authRepository.addCompanyServices(proOnboardId, request) }

    fun uploadDocuments(proOnboardId: Long, document: Document) =
        collect(signupResult) { authRepository.uploadCompanyDocuments(proOnboardId, document) }

    fun hubSpotSignup(request: HubSpotSignupFormRequest) = collect(hubspotSignupResult) { authRepository.hubSpotSignup(request) }

    /**
     * boundingBox and searchTerm are passed to the repository unchanged.
     */
    fun getAddressAutoSuggestion(boundingBox: String, searchTerm: String) =
        collect(addressSuggestionResult) { authRepository.getAddressAutoSuggestion(boundingBox, searchTerm) }

    /** The company's verification and status, awaited by AuthActivity on the verification screen. */
    fun getCompanyStatus(companyId: Long) = collect(companiesResult) { userRepository.getCompany(companyId) }

    /**
     * Signs a single agreement per call; a list is signed by calling again for each one.
     */
    fun signAgreement(companyId: Long, agreementId: Long) =
        collect(signAgreementResult) { userRepository.signAgreement(companyId, agreementId) }

}

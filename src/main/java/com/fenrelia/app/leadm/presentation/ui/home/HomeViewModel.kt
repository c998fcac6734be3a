/*
 * Each request method runs a repository call and delivers its states to a dedicated LiveData of
 * ResourceEvent, which screens read once through getContentIfNotHandled. Some results are public
 * fields; others are private and reached through getters typed as read-only LiveData. Appointments
 * and leads split their results by status, so tabs observing different statuses never receive each
 * other's lists. selectedCompany is the one piece of state that screens set, rather than a
 * request.
 */
package com.fenrelia.app.leadm.presentation.ui.home

import android.content.Context
import util.collect
import util.load
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ApiErrorResponse
import app.model.UserRequestResponse
import app.model.CompanyResponse
import app.model.JobResponse
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.data.remote.requests.ExternalProjectForm
import kotlinx.coroutines.launch
import model.ProConfigResponse
import model.WalletBalanceResponse
import repository.AuthRepository
import repository.DashboardRepository
import repository.ProfileRepository
import repository.ProjectRepository
import repository.UserRepository
import util.Resource
import util.ResourceEvent

/** State of the home screens (dashboard, leads, schedules, wallet, more) and the requests they make. */
class HomeViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val authRepository: AuthRepository,
    private val projectRepository: ProjectRepository,
    private val dashboardRepository: DashboardRepository,
    private val userRepository: UserRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * Null until selectCompany is first called. Exposed read-only through selectedCompany.
     */
    private val _selectedCompany = MutableLiveData<Company?>()
    val selectedCompany: LiveData<Company?> = _selectedCompany
    val unsignedAgreementsResponse = MutableLiveData<ResourceEvent<Resource<CompanyResponse>>>()
    val statisticsResult = MutableLiveData<ResourceEvent<Resource<CompanyResponse>>>()
    val companiesResult = MutableLiveData<ResourceEvent<Resource<CompanyResponse>>>()
    val walletBalanceResult = MutableLiveData<ResourceEvent<Resource<WalletBalanceResponse>>>()
    private val jobExternalProjectIdResult = MutableLiveData<ResourceEvent<Resource<ApiErrorResponse>>>()
    private val proConfigResult = MutableLiveData<ResourceEvent<Resource<ProConfigResponse>>>()
    private val appointmentsResult = MutableLiveData<ResourceEvent<Resource<JobResponse>>>()
    private val overdueAppointmentsResult = MutableLiveData<ResourceEvent<Resource<JobResponse>>>()
    private val upcomingAppointmentsResult = MutableLiveData<ResourceEvent<Resource<JobResponse>>>()
    private val leadsResults = HashMap<String, MutableLiveData<ResourceEvent<Resource<JobResponse>>>>()
    private val userRequestResult = MutableLiveData<ResourceEvent<Resource<UserRequestResponse>>>()
    private val opportunitiesResult = MutableLiveData<ResourceEvent<Resource<UserRequestResponse>>>()
    private val confirmEnquiryResult = MutableLiveData<ResourceEvent<Resource<JobResponse>>>()

    /**
     * Uses setValue, so it must be called on the main thread, and observers see the new company at
     * once.
     */
    fun selectCompany(company: Company) {
        _selectedCompany.value = company
    }

    /**
     * Unsigned agreements and statistics both arrive as CompanyResponse, each in its own LiveData.
     */
    fun getUnsignedAgreements(companyId: Long) = collect(unsignedAgreementsResponse) { userRepository.getUnsignedAgreements(companyId) }
    fun getStatistics(companyId: Long) = collect(statisticsResult) { userRepository.getStatistics(companyId) }
    fun getAllCompanies() = collect(companiesResult) { userRepository.getAllCompany() }
    fun getWalletBalance(companyId: Long) = collect(walletBalanceResult) { profileRepository.getWalletBalance(companyId) }
    fun checkPreviousAuthUser() {
        // Every emission of the flow is dropped; it is collected only for the repository's side
        // effects. viewModelScope cancels it when the view model is cleared.
        viewModelScope.launch { authRepository.checkPreviousAuthUser().collect { } }
    }

    /**
     * The outcome arrives typed as ApiErrorResponse and is read through
     * getJobExternalProjectIdResult.
     */
    fun createExternalProject(companyId: Long, form: ExternalProjectForm) =
        collect(jobExternalProjectIdResult) { userRepository.createExternalProject(companyId, form) }
    /**
     * Getters like this one return the private MutableLiveData typed as LiveData, so callers can
     * observe it but not post to it.
     */
    fun getJobExternalProjectIdResult(): LiveData<ResourceEvent<Resource<ApiErrorResponse>>> = jobExternalProjectIdResult
    /**
     * The outcome is read through getProConfigResult.
     */
    fun getProConfigByProId(id: Long) = collect(proConfigResult) { userRepository.getProConfigByProId(id) }
    fun getProConfigResult(): LiveData<ResourceEvent<Resource<ProConfigResponse>>> = proConfigResult

    /** "Present…", "Overdue…" and "Upcoming…" statuses each have their own result. */
    fun getAppointments(leadStatus: String, companyId: Long) {
        // Overdue is tested before Upcoming, and the match is case-sensitive. "Overdue Visits"
        // gets type "Overdue" and overdueAppointmentsResult. "upcoming" in lower case and "" both
        // fall through to "Present" and appointmentsResult.
        val (type, result) = when {
            leadStatus.contains("Overdue") -> "Overdue" to overdueAppointmentsResult
            leadStatus.contains("Upcoming") -> "Upcoming" to upcomingAppointmentsResult
            else -> "Present" to appointmentsResult
        }
        // The derived type string, not leadStatus itself, is what reaches the repository.
        load(result) { projectRepository.getAppointments(companyId, type) }
    }
    fun getAppointmentsResult(): LiveData<ResourceEvent<Resource<JobResponse>>> = appointmentsResult
    fun getOverdueAppointmentsResult(): LiveData<ResourceEvent<Resource<JobResponse>>> = overdueAppointmentsResult
    fun getUpcomingAppointmentsResult(): LiveData<ResourceEvent<Resource<JobResponse>>> = upcomingAppointmentsResult

    /** Leads of one status ("Open", "Followup", "Appointment", "Closed"), one result per status. */
    fun getLeads(leadStatus: String, companyId: Long) = load(getLeadsResult(leadStatus)) { projectRepository.getProjects(companyId, leadStatus) }
    /**
     * Creates the status's LiveData on first use and returns the same instance after that, so a
     * tab can observe before getLeads runs. Keys are exact strings, so "Open" and "open" get
     * separate results. Entries stay for the view model's whole life.
     */
    fun getLeadsResult(leadStatus: String) = leadsResults.getOrPut(leadStatus) { MutableLiveData() }

    fun getUserRequestDetails(id: Long) = load(userRequestResult) { dashboardRepository.getUserRequest(id) }
    fun getUserRequestResult(): LiveData<ResourceEvent<Resource<UserRequestResponse>>> = userRequestResult
    /**
     * Same repository call as getUserRequestDetails, but delivered to opportunitiesResult, so
     * observers of one never get the other's events.
     */
    fun getOpportunity(id: Long) = load(opportunitiesResult) { dashboardRepository.getUserRequest(id) }
    fun getOpportunitiesResult(): LiveData<ResourceEvent<Resource<UserRequestResponse>>> = opportunitiesResult
    /**
     * The outcome is typed as a JobResponse and read through getConfirmEnquiryResult.
     */
    fun getConfirmEnquiry(companyId: Long, userRequestId: Long) =
        load(confirmEnquiryResult) { dashboardRepository.confirmEnquiry(companyId, userRequestId) }
    fun getConfirmEnquiryResult(): LiveData<ResourceEvent<Resource<JobResponse>>> = confirmEnquiryResult

    // The company's team, picked from in SelectTeamListFragment
    val companyUsersResult = MutableLiveData<ResourceEvent<Resource<CompanyResponse>>>()
    /**
     * The team list arrives as CompanyResponse in the public companyUsersResult.
     */
    fun getCompanyUsers(companyId: Long) = collect(companyUsersResult) { userRepository.getCompanyUsers(companyId) }

}

/*
 * Pairs each project action with a result stream. A method runs the matching ProjectRepository
 * call through load, targeting one MutableLiveData of ResourceEvent-wrapped Resource values. Most
 * streams are private and exposed through a getter as read-only LiveData, while updateQuoteResult
 * and requestPaymentResult are public and mutable. Every observer of the same view model instance
 * sees each result, whichever screen started the call.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import android.content.Context
import util.load
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model.ApiErrorResponse
import app.model.JobResponse
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import repository.ProjectRepository
import util.Resource
import util.ResourceEvent
import java.io.File

/** One project (lead or job) and the actions taken on it. */
class ProjectViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val projectRepository: ProjectRepository
) : ViewModel() {

    /**
     * The only stream carrying a JobResponse; all the other actions report ApiErrorResponse
     * bodies.
     */
    private val projectResult = MutableLiveData<ResourceEvent<Resource<JobResponse>>>()
    private val logProjectActionsResult = MutableLiveData<ResourceEvent<Resource<ApiErrorResponse>>>()
    private val updateProjectStatusResult = MutableLiveData<ResourceEvent<Resource<ApiErrorResponse>>>()
    /**
     * Observed directly with no getter, and any holder of the view model can also set it.
     */
    val updateQuoteResult = MutableLiveData<ResourceEvent<Resource<ApiErrorResponse>>>()
    private val updateScheduleDateResult = MutableLiveData<ResourceEvent<Resource<ApiErrorResponse>>>()
    private val uploadedProjectImagesResult = MutableLiveData<ResourceEvent<Resource<ApiErrorResponse>>>()
    private val reportProjectResult = MutableLiveData<ResourceEvent<Resource<ApiErrorResponse>>>()
    private val sendReviewRequestResult = MutableLiveData<ResourceEvent<Resource<ApiErrorResponse>>>()
    val requestPaymentResult = MutableLiveData<ResourceEvent<Resource<ApiErrorResponse>>>()

    fun getProject(jobId: Long) = load(projectResult) { projectRepository.getProject(jobId) }
    fun getProjectResult(): LiveData<ResourceEvent<Resource<JobResponse>>> = projectResult

    /**
     * The action string is passed to the repository unchanged.
     */
    fun logProjectActions(projectId: Long, action: String) =
        load(logProjectActionsResult) { projectRepository.logProjectActions(projectId, action) }
    fun getLogProjectActionsResult(): LiveData<ResourceEvent<Resource<ApiErrorResponse>>> = logProjectActionsResult

    fun updateProjectStatus(projectId: Long, status: String) =
        load(updateProjectStatusResult) { projectRepository.updateProjectStatus(projectId, status) }
    fun getUpdateProjectStatusResult(): LiveData<ResourceEvent<Resource<ApiErrorResponse>>> = updateProjectStatusResult

    /**
     * The unit and amount go to the repository as given; nothing here checks them.
     */
    fun updateQuote(projectId: Long, unit: String, amount: Double) =
        load(updateQuoteResult) { projectRepository.updateQuote(projectId, unit, amount) }

    /**
     * ScheduleJobFragment passes "SCHEDULED_JOB" and a date-time text built from its picker and
     * time slot.
     */
    fun updateScheduleDate(projectId: Long, connectionType: String, scheduleDate: String) =
        load(updateScheduleDateResult) { projectRepository.updateScheduleDate(projectId, connectionType, scheduleDate) }
    fun getUpdateScheduleDateResult(): LiveData<ResourceEvent<Resource<ApiErrorResponse>>> = updateScheduleDateResult

    /**
     * Sends the given files for one company and service; the list is not checked here.
     */
    fun uploadProjectImages(companyId: Long, serviceId: Long, files: List<File>) =
        load(uploadedProjectImagesResult) { projectRepository.uploadProjectImages(companyId, serviceId, files) }
    fun getUploadedProjectImagesResult(): LiveData<ResourceEvent<Resource<ApiErrorResponse>>> = uploadedProjectImagesResult

    /**
     * The report request object is passed to the repository unchanged.
     */
    fun reportProject(projectId: Long, request: CompanyJobReportRequest) =
        load(reportProjectResult) { projectRepository.reportProject(projectId, request) }
    fun getReportProjectResult(): LiveData<ResourceEvent<Resource<ApiErrorResponse>>> = reportProjectResult

    fun sendReviewRequest(jobId: Long) = load(sendReviewRequestResult) { projectRepository.sendReviewRequest(jobId) }
    fun getSendReviewRequestResult(): LiveData<ResourceEvent<Resource<ApiErrorResponse>>> = sendReviewRequestResult

    /**
     * PaymentDialog observes this public stream, having already rejected amounts of zero or less.
     */
    fun requestPayment(projectId: Long, amount: Double) = load(requestPaymentResult) { projectRepository.requestPayment(projectId, amount) }

}

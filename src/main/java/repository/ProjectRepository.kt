/*
 * Reads return Resource<JobResponse>. Every action returns Resource<ApiErrorResponse>, so an
 * action's result carries no JobResponse, and the caller calls getProject again to see the change.
 */
package repository

import app.model.ApiErrorResponse
import app.model.JobResponse
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import util.Resource
import java.io.File

/** Leads and jobs of a company: lists, one project, and the actions taken on it. */
interface ProjectRepository {
    suspend fun getProject(jobId: Long): Resource<JobResponse>
    /**
     * status and type are plain strings, so their values must match what the server accepts.
     */
    suspend fun getProjects(companyId: Long, status: String): Resource<JobResponse>
    suspend fun getAppointments(companyId: Long, type: String): Resource<JobResponse>
    suspend fun logProjectActions(projectId: Long, action: String): Resource<ApiErrorResponse>
    suspend fun updateProjectStatus(projectId: Long, status: String): Resource<ApiErrorResponse>
    /**
     * The quote is an amount with its unit, sent together.
     */
    suspend fun updateQuote(projectId: Long, unit: String, amount: Double): Resource<ApiErrorResponse>
    suspend fun updateScheduleDate(projectId: Long, connectionType: String, scheduleDate: String): Resource<ApiErrorResponse>
    /**
     * Unlike the other actions, it takes a companyId and a serviceId, not the projectId.
     */
    suspend fun uploadProjectImages(companyId: Long, serviceId: Long, files: List<File>): Resource<ApiErrorResponse>
    suspend fun reportProject(projectId: Long, request: CompanyJobReportRequest): Resource<ApiErrorResponse>
    suspend fun sendReviewRequest(projectId: Long): Resource<ApiErrorResponse>
    suspend fun requestPayment(projectId: Long, amount: Double): Resource<ApiErrorResponse>
}

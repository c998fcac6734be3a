/*
 * Declares the project, appointment and project-action calls, each a suspend function returning
 * one bare retrofit Response that can be passed straight to resourceOf. ProjectRemoteSourceImpl
 * forwards each call to HtrServices, and ServiceRemoteSourceImpl reuses its uploadProjectImages
 * for service images.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.leadm.data.remote.model.dto.ProjectListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import okhttp3.MultipartBody
import retrofit2.Response

/** The project calls of HtrServices. */
interface ProjectRemoteSource {
    suspend fun getProject(jobId: Long): Response<ProjectDTO>
    suspend fun getProjects(companyId: Long, status: String): Response<ProjectListDTO>
    /**
     * getProjects filters by a status string and getAppointments by a type string; both return the
     * same ProjectListDTO shape.
     */
    suspend fun getAppointments(companyId: Long, type: String): Response<ProjectListDTO>
    suspend fun logProjectActions(projectId: Long, action: String): Response<StringDTO>
    suspend fun updateProjectStatus(projectId: Long, status: String): Response<StringDTO>
    suspend fun updateQuote(projectId: Long, unit: String, amount: Double): Response<StringDTO>
    suspend fun updateScheduleDate(projectId: Long, connectionType: String, scheduleDate: String): Response<StringDTO>
    /**
     * Keyed by company and service, not by project id; files may hold several parts and is passed
     * on as one list.
     */
    suspend fun uploadProjectImages(companyId: Long, serviceId: Long, files: List<MultipartBody.Part>): Response<StringDTO>
    suspend fun reportProject(projectId: Long, request: CompanyJobReportRequest): Response<StringDTO>
    suspend fun sendReviewRequest(projectId: Long): Response<StringDTO>
    suspend fun requestPayment(projectId: Long, amount: Double): Response<StringDTO>
}

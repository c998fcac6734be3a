/*
 * Implements ProjectRemoteSource by forwarding each call with its arguments to HtrServices, held
 * as api, and returning the bare Response. The class keeps no state, and ServiceRemoteSourceImpl
 * builds a fresh instance of it to reuse uploadProjectImages.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ProjectRemoteSource
import okhttp3.MultipartBody

class ProjectRemoteSourceImpl(private val api: HtrServices) : ProjectRemoteSource {
    override suspend fun getProject(jobId: Long) = api.getProject(jobId)
    override suspend fun getProjects(companyId: Long, status: String) = api.getProjects(companyId, status)
    override suspend fun getAppointments(companyId: Long, type: String) = api.getAppointments(companyId, type)
    override suspend fun logProjectActions(projectId: Long, action: String) = api.logProjectActions(projectId, action)
    override suspend fun updateProjectStatus(projectId: Long, status: String) = api.updateProjectStatus(projectId, status)
    override suspend fun updateQuote(projectId: Long, unit: String, amount: Double) = api.updateQuote(projectId, unit, amount)
    /**
     * connectionType and scheduleDate are Strings passed as given; no date format is checked here,
     * so callers must send the format that HtrServices expects.
     */
    override suspend fun updateScheduleDate(projectId: Long, connectionType: String, scheduleDate: String) =
        api.updateScheduleDate(projectId, connectionType, scheduleDate)
    /**
     * The whole list goes out in one call, and an empty list is forwarded as well.
     */
    override suspend fun uploadProjectImages(companyId: Long, serviceId: Long, files: List<MultipartBody.Part>) =
        api.uploadProjectImages(companyId, serviceId, files)
    override suspend fun reportProject(projectId: Long, request: CompanyJobReportRequest) = api.reportProject(projectId, request)
    override suspend fun sendReviewRequest(projectId: Long) = api.sendReviewRequest(projectId)
    override suspend fun requestPayment(projectId: Long, amount: Double) = api.requestPayment(projectId, amount)
}

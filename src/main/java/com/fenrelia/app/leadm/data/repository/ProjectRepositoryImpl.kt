/*
 * Project loading, lists and project actions against ProjectRemoteSource, with a ProjectDao row
 * holding a subset of each project's fields. getProject writes every project it loads to the DAO,
 * and on ERROR it answers from that row. Actions that return a plain server message go through
 * text(). The actions that change cached fields then pass their result to cached(), which edits
 * the stored row only after a SUCCESS. Actions on fields the entity does not hold, such as
 * schedules, images, logs, reviews and payment requests, never touch the DAO.
 */
package com.fenrelia.app.leadm.data.repository

import app.model.ApiErrorResponse
import app.model.JobResponse
import com.fenrelia.app.leadm.data.local.ProjectDao
import com.fenrelia.app.leadm.data.local.model.ProjectEntity
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectListDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.leadm.data.remote.requests.CompanyJobReportRequest
import com.fenrelia.app.leadm.data.remote.sources.ProjectRemoteSource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.ProjectRepository
import retrofit2.Response
import util.Resource
import util.ResourceStatus
import java.io.File

/**
 * Project calls. Each loaded project's status, quote and report fields are kept in ProjectDao, so
 * a project asked for while the server cannot be reached is shown from that cache.
 */
class ProjectRepositoryImpl(
    private val remote: ProjectRemoteSource,
    private val projectDao: ProjectDao,
    private val listMapper: ProjectListDTOMapper,
    private val stringMapper: StringDTOMapper
) : ProjectRepository {

    override suspend fun getProject(jobId: Long): Resource<JobResponse> {
        val result = resourceOf({ remote.getProject(jobId) }, { JobResponse(error = it) }, true) { JobResponse(project = it!!.data) }
        // Only the listed fields are stored. A result without a project, such as an error, writes
        // nothing.
        result.data?.project?.let { p ->
            projectDao.insert(ProjectEntity(p.id, p.companyId, p.leadCost, p.status, p.reported, p.reportMessage, p.reportResolveMessage, p.quoteUnit, p.quoteAmount))
        }
        // On ERROR with a stored row, the cached fields are returned as a SUCCESS. Callers
        // therefore cannot tell cached data from fresh data, and Project fields outside the entity
        // keep their constructor defaults. Without a stored row, the error result is returned
        // unchanged.
        if (result.status == ResourceStatus.ERROR) projectDao.getProject(jobId)?.let { e ->
            return Resource.success(JobResponse(project = Project(id = e.id, companyId = e.companyId, leadCost = e.leadCost, status = e.status,
                reported = e.reported, reportMessage = e.reportMessage, reportResolveMessage = e.reportResolveMessage, quoteUnit = e.quoteUnit, quoteAmount = e.quoteAmount)))
        }
        return result
    }

    /**
     * Project lists are not cached; the list and the appointments share ProjectListDTOMapper for
     * the whole body.
     */
    override suspend fun getProjects(companyId: Long, status: String) =
        resourceOf({ remote.getProjects(companyId, status) }, { JobResponse(error = it) }, true) { listMapper.mapToDomain(it!!) }

    override suspend fun getAppointments(companyId: Long, type: String) =
        resourceOf({ remote.getAppointments(companyId, type) }, { JobResponse(error = it) }, true) { listMapper.mapToDomain(it!!) }

    override suspend fun logProjectActions(projectId: Long, action: String) = text { remote.logProjectActions(projectId, action) }

    /**
     * The cache changes only on success and only if the project has a row. For example, status
     * "completed" is copied into a project already loaded by getProject, while a project never
     * loaded gets no row.
     */
    override suspend fun updateProjectStatus(projectId: Long, status: String) =
        text { remote.updateProjectStatus(projectId, status) }.also { cached(projectId, it) { e -> e.copy(status = status) } }

    /**
     * unit and amount overwrite quoteUnit and quoteAmount together, so the cached quote never
     * mixes old and new values.
     */
    override suspend fun updateQuote(projectId: Long, unit: String, amount: Double) =
        text { remote.updateQuote(projectId, unit, amount) }.also { cached(projectId, it) { e -> e.copy(quoteUnit = unit, quoteAmount = amount) } }

    override suspend fun updateScheduleDate(projectId: Long, connectionType: String, scheduleDate: String) =
        text { remote.updateScheduleDate(projectId, connectionType, scheduleDate) }

    override suspend fun uploadProjectImages(companyId: Long, serviceId: Long, files: List<File>) = text {
        remote.uploadProjectImages(companyId, serviceId, files.map {
            MultipartBody.Part.createFormData("files", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
        })
    }

    /**
     * Marks the cached row reported with the request's message and leaves reportResolveMessage as
     * it was.
     */
    override suspend fun reportProject(projectId: Long, request: CompanyJobReportRequest) =
        text { remote.reportProject(projectId, request) }.also { cached(projectId, it) { e -> e.copy(reported = true, reportMessage = request.message) } }

    override suspend fun sendReviewRequest(projectId: Long) = text { remote.sendReviewRequest(projectId) }

    override suspend fun requestPayment(projectId: Long, amount: Double) = text { remote.requestPayment(projectId, amount) }

    /**
     * Shared by every call whose answer is a StringDTO. Errors become ApiErrorResponse(error = it)
     * and success goes through stringMapper, so all these calls return Resource<ApiErrorResponse>.
     */
    private suspend fun text(request: suspend () -> Response<StringDTO>) =
        resourceOf(request, { ApiErrorResponse(error = it) }, true) { stringMapper.mapToDomain(it!!) }

    /**
     * The row is read, passed to edit and inserted back. A failed call or a missing row leaves the
     * cache untouched.
     */
    private suspend fun cached(projectId: Long, result: Resource<ApiErrorResponse>, edit: (ProjectEntity) -> ProjectEntity) {
        if (result.status == ResourceStatus.SUCCESS) projectDao.getProject(projectId)?.let { projectDao.insert(edit(it)) }
    }
}

/*
 * Turns user-request reads and enquiry confirmations into Resource values through resourceOf,
 * mapping the DTOs to domain objects with the injected mappers and wrapping any ApiError in the
 * matching response type.
 */
package com.fenrelia.app.leadm.data.repository

import app.model.UserRequestResponse
import app.model.JobResponse
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserRequestDTOMapper
import com.fenrelia.app.leadm.data.remote.sources.RequestRemoteSource
import repository.DashboardRepository

class DashboardRepositoryImpl(
    private val remote: RequestRemoteSource,
    private val userRequestMapper: UserRequestDTOMapper,
    private val projectMapper: ProjectDTOMapper
) : DashboardRepository {
    /**
     * needsBody is true, so a 2xx answer without a body becomes an ERROR and mapToDomain never
     * receives null. An exception thrown by a mapper is also caught by resourceOf and becomes an
     * ERROR.
     */
    override suspend fun getUserRequest(id: Long) =
        resourceOf({ remote.getUserRequest(id) }, { UserRequestResponse(error = it) }, true) { userRequestMapper.mapToDomain(it!!) }

    override suspend fun confirmEnquiry(companyId: Long, userRequestId: Long) =
        resourceOf({ remote.confirmEnquiry(companyId, userRequestId) }, { JobResponse(error = it) }, true) { projectMapper.mapToDomain(it!!) }
}

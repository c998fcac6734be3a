/*
 * Declares two calls on user requests: reading one by id, and confirming an enquiry for a company,
 * which answers with a ProjectDTO.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.ProjectDTO
import com.fenrelia.app.leadm.data.remote.model.dto.UserRequestDTO
import retrofit2.Response

/** The user-request (opportunity) calls of HtrServices. */
interface RequestRemoteSource {
    suspend fun getUserRequest(id: Long): Response<UserRequestDTO>
    suspend fun confirmEnquiry(companyId: Long, userRequestId: Long): Response<ProjectDTO>
}

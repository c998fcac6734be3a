/*
 * Returns a Resource directly instead of a Flow, so a caller awaits one result, as util's load()
 * does.
 */
package repository

import app.model.UserRequestResponse
import app.model.JobResponse
import util.Resource

/** Opportunities (user requests) offered to a company and buying one as a lead. */
interface DashboardRepository {
    suspend fun getUserRequest(id: Long): Resource<UserRequestResponse>
    suspend fun confirmEnquiry(companyId: Long, userRequestId: Long): Resource<JobResponse>
}

/*
 * Implements RequestRemoteSource by forwarding both calls to HtrServices with unchanged arguments
 * and returning the bare Response, which DashboardRepositoryImpl passes into resourceOf.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.RequestRemoteSource

class RequestRemoteSourceImpl(private val api: HtrServices) : RequestRemoteSource {
    override suspend fun getUserRequest(id: Long) = api.getUserRequest(id)
    override suspend fun confirmEnquiry(companyId: Long, userRequestId: Long) = api.confirmEnquiry(companyId, userRequestId)
}

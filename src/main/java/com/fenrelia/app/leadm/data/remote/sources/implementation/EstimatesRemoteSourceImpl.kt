/*
 * Implements EstimatesRemoteSource by handing each call and its arguments straight to HtrServices
 * and returning the bare Response. No id or status is checked here; EstimateRepositoryImpl chooses
 * between update and create before calling.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.Estimate
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource

class EstimatesRemoteSourceImpl(private val htrServices: HtrServices) : EstimatesRemoteSource {
    override suspend fun getEstimate(id: Long) = htrServices.getEstimate(id)
    override suspend fun createEstimate(estimate: Estimate) = htrServices.createEstimate(estimate)
    override suspend fun updateEstimate(id: Long, estimate: Estimate) = htrServices.updateEstimate(id, estimate)
    override suspend fun deleteEstimate(id: Long) = htrServices.deleteEstimate(id)
    override suspend fun sendEstimate(id: Long) = htrServices.sendEstimate(id)
    override suspend fun updateEstimateStatus(id: Long, status: String) = htrServices.updateEstimateStatus(id, status)
}

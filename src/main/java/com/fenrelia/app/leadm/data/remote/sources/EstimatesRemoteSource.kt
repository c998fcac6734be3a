/*
 * Declares the estimate create, read, update, delete, send and status calls, each returning a bare
 * retrofit Response of Estimate, which EstimateRepositoryImpl wraps through estimateOf and
 * resourceOf.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.Estimate
import retrofit2.Response

interface EstimatesRemoteSource {
    suspend fun getEstimate(id: Long): Response<Estimate>
    suspend fun createEstimate(estimate: Estimate): Response<Estimate>
    suspend fun updateEstimate(id: Long, estimate: Estimate): Response<Estimate>
    suspend fun deleteEstimate(id: Long): Response<Estimate>
    suspend fun sendEstimate(id: Long): Response<Estimate>
    suspend fun updateEstimateStatus(id: Long, status: String): Response<Estimate>
}

/*
 * Estimate calls, keyed by id or by a whole Estimate. Each suspends for a single Resource whose
 * EstimateResponse holds either the estimate or an ApiError, so a caller checks both the status
 * and the error.
 */
package repository

import com.fenrelia.app.leadm.data.remote.model.Estimate
import network.EstimateResponse
import util.Resource

interface EstimateRepository {
    suspend fun getEstimate(id: Long): Resource<EstimateResponse>
    /** Creates the estimate when it has no id, else updates it. */
    suspend fun saveEstimate(estimate: Estimate): Resource<EstimateResponse>
    suspend fun deleteEstimate(id: Long): Resource<EstimateResponse>
    suspend fun sendEstimate(id: Long): Resource<EstimateResponse>
    suspend fun updateEstimateStatus(estimate: Estimate): Resource<EstimateResponse>
}

package network

import app.model.ApiError
import com.fenrelia.app.leadm.data.remote.model.Estimate

/** Result of an estimate request: the estimate, or the error. */
data class EstimateResponse(val estimate: Estimate? = null, val error: ApiError? = null)

/*
 * Result of the pro-config call: either the config or the error.
 */
package model

import app.model.ApiError
import com.fenrelia.app.leadm.data.remote.model.ProConfig

data class ProConfigResponse(val config: ProConfig? = null, val error: ApiError? = null)

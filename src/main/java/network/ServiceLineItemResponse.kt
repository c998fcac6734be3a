package network

import app.model.ApiError
import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem

/** Result of the service line items request: the items, or the error. */
data class ServiceLineItemResponse(val items: List<ServiceLineItem>? = null, val error: ApiError? = null)

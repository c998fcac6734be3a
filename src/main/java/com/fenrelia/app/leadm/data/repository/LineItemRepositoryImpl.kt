/*
 * Fetches a service's line items through ServiceLineItemRemoteSource. The result comes back in a
 * Resource built by resourceOf, holding either the items or the error in a
 * ServiceLineItemResponse.
 */
package com.fenrelia.app.leadm.data.repository

import com.fenrelia.app.leadm.data.remote.sources.ServiceLineItemRemoteSource
import network.ServiceLineItemResponse
import repository.LineItemRepository

class LineItemRepositoryImpl(private val serviceLineItemRemoteSource: ServiceLineItemRemoteSource) : LineItemRepository {
    override suspend fun getServiceLineItemsByServiceId(serviceId: Long) = resourceOf(
        { serviceLineItemRemoteSource.getServiceLineItemsByServiceId(serviceId) },
        { ServiceLineItemResponse(error = it) }) { ServiceLineItemResponse(items = it) }
}

/*
 * Fetches the line items offered under one service, by the service id.
 */
package repository

import network.ServiceLineItemResponse
import util.Resource

interface LineItemRepository {
    suspend fun getServiceLineItemsByServiceId(serviceId: Long): Resource<ServiceLineItemResponse>
}

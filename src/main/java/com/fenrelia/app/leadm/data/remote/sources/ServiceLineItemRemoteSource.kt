/*
 * Declares one call that loads the line items of a service as a Response of a list.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.ServiceLineItem
import retrofit2.Response

interface ServiceLineItemRemoteSource {
    suspend fun getServiceLineItemsByServiceId(serviceId: Long): Response<List<ServiceLineItem>>
}

/*
 * Implements ServiceLineItemRemoteSource by forwarding the service id to HtrServices and returning
 * the list Response unchanged.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ServiceLineItemRemoteSource

class ServiceLineItemRemoteSourceImpl(private val htrServices: HtrServices) : ServiceLineItemRemoteSource {
    override suspend fun getServiceLineItemsByServiceId(serviceId: Long) = htrServices.getServiceLineItemsByServiceId(serviceId)
}

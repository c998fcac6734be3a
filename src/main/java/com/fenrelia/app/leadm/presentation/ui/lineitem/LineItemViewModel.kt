/*
 * Each call of getServiceLineItemsByServiceId publishes the repository's result for that service
 * id into serviceLineItemsResult. Its ResourceEvent wrapper lets an observer handle each value
 * once.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrelia.app.leadm.presentation.ui.estimate.load
import network.ServiceLineItemResponse
import repository.LineItemRepository
import util.Resource
import util.ResourceEvent

/** A service's catalogue line items. */
class LineItemViewModel(private val lineItemRepository: LineItemRepository) : ViewModel() {
    val serviceLineItemsResult = MutableLiveData<ResourceEvent<Resource<ServiceLineItemResponse>?>>()

    fun getServiceLineItemsByServiceId(serviceId: Long) =
        load(serviceLineItemsResult) { lineItemRepository.getServiceLineItemsByServiceId(serviceId) }
}

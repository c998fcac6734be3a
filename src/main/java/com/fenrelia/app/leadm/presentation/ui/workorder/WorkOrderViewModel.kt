/*
 * Turns work-order requests into LiveData streams that screens observe, mostly through
 * util.collect. Every call that acts on one work order posts to workOrderResult: fetch, create,
 * update, status, cancel, delete, report, line items and enquiry confirmation. An observer of that
 * stream therefore gets all their replies and must tell them apart by content. Invoice creation is
 * written out by hand: it posts LOADING at once, then the repository's result from a coroutine.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import androidx.lifecycle.MutableLiveData
import util.collect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.WorkOrderResponse
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderReportForm
import kotlinx.coroutines.launch
import repository.InvoiceRepository
import repository.ProjectRepository
import repository.WorkOrderRepository
import util.Resource
import util.ResourceEvent

/**
 * Work-order calls. One work order's calls post to workOrderResult, list calls to
 * workOrderListResult, open work orders (opportunities) to workOrderPageResult.
 */
class WorkOrderViewModel(
    private val workOrderRepository: WorkOrderRepository,
    private val projectRepository: ProjectRepository,
    private val invoiceRepository: InvoiceRepository
) : ViewModel() {

    /**
     * Replies are not tagged by action, so a screen that must know which action replied keeps its
     * own flag, as the detail screen's deleting does.
     */
    val workOrderResult = MutableLiveData<ResourceEvent<Resource<WorkOrderResponse>>>()
    /**
     * The paged status list and the dashboard-tile list both post here, so a later request of
     * either kind replaces what the observer last got.
     */
    val workOrderListResult = MutableLiveData<ResourceEvent<Resource<WorkOrderResponse>>>()
    val workOrderPageResult = MutableLiveData<ResourceEvent<Resource<WorkOrderResponse>>>()

    fun getWorkOrder(workOrderId: Long) = collect(workOrderResult) { workOrderRepository.getWorkOrder(workOrderId) }

    fun addWorkOrder(workOrderForm: WorkOrderForm) = collect(workOrderResult) { workOrderRepository.addWorkOrder(workOrderForm) }

    fun updateWorkOrder(workOrderId: Long, workOrderForm: WorkOrderForm) =
        collect(workOrderResult) { workOrderRepository.updateWorkOrder(workOrderId, workOrderForm) }

    fun updateWorkOrderStatus(workOrderId: Long, status: String) =
        collect(workOrderResult) { workOrderRepository.updateWorkOrderStatus(workOrderId, status) }

    fun cancelWorkOrder(workOrderId: Long, cancellationForm: CancellationForm) =
        collect(workOrderResult) { workOrderRepository.cancelWorkOrder(workOrderId, cancellationForm) }

    fun deleteWorkOrder(workOrderId: Long) = collect(workOrderResult) { workOrderRepository.deleteWorkOrder(workOrderId) }

    fun reportWorkOrder(workOrderId: Long, reportForm: WorkOrderReportForm) =
        collect(workOrderResult) { workOrderRepository.reportWorkOrder(workOrderId, reportForm) }

    fun updateLineItemInWorkOrder(workOrderId: Long, lineItemsForm: LineItemsForm) =
        collect(workOrderResult) { workOrderRepository.updateLineItemInWorkOrder(workOrderId, lineItemsForm) }

    fun getWorkOrdersPage(companyId: Long, page: Int, size: Int, workOrderStatus: String) =
        collect(workOrderListResult) { workOrderRepository.getWorkOrdersPage(companyId, page, size, workOrderStatus) }

    /**
     * Takes the kind of pair listType gives, e.g. ("VISIT", "TOMORROW") for LIST_VISITS_TOMORROW.
     */
    fun getWorkOrdersByScheduleTypeAndDateType(companyId: Long, scheduleType: String, dateType: String) =
        collect(workOrderListResult) { workOrderRepository.getWorkOrdersByScheduleTypeAndDateType(companyId, scheduleType, dateType) }

    /**
     * Only this call posts to workOrderPageResult, so open work orders never mix with the list
     * screens' replies.
     */
    fun getWorkOrderOpportunities(companyId: Long) = collect(workOrderPageResult) { workOrderRepository.getOpenWorkOrders(companyId) }

    fun confirmWorkOrderEnquiry(workOrderId: Long, companyId: Long) =
        collect(workOrderResult) { workOrderRepository.confirmWorkOrderEnquiry(workOrderId, companyId) }

    // --- invoices ---
    /** SUCCESS carries the created invoice, ERROR a model.ErrorBody with the reason. */
    val createInvoiceResult = MutableLiveData<ResourceEvent<Resource<Any>>>()

    fun createInvoice(invoiceForm: com.fenrelia.app.leadm.data.remote.requests.InvoiceForm) {
        // LiveData's setValue must run on the main thread, so createInvoice has to be called
        // there.
        createInvoiceResult.value = ResourceEvent(Resource.loading())
        // viewModelScope runs on the main thread and is cancelled when the view model is cleared,
        // and the result replaces LOADING when it arrives.
        viewModelScope.launch { createInvoiceResult.value = ResourceEvent(invoiceRepository.createInvoice(invoiceForm)) }
    }
    // --- end invoices ---
}

package com.fenrelia.app.leadm.presentation.ui.workorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.WorkOrderResponse
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderReportForm
import kotlinx.coroutines.flow.Flow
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

    val workOrderResult = MutableLiveData<ResourceEvent<Resource<WorkOrderResponse>>>()
    val workOrderListResult = MutableLiveData<ResourceEvent<Resource<WorkOrderResponse>>>()
    val workOrderPageResult = MutableLiveData<ResourceEvent<Resource<WorkOrderResponse>>>()

    /** Posts LOADING, then each value the repository call emits. */
    private fun <T> MutableLiveData<ResourceEvent<Resource<T>>>.load(call: suspend () -> Flow<Resource<T>>) {
        value = ResourceEvent(Resource.loading())
        viewModelScope.launch { call().collect { value = ResourceEvent(it) } }
    }

    fun getWorkOrder(workOrderId: Long) = workOrderResult.load { workOrderRepository.getWorkOrder(workOrderId) }

    fun addWorkOrder(workOrderForm: WorkOrderForm) = workOrderResult.load { workOrderRepository.addWorkOrder(workOrderForm) }

    fun updateWorkOrder(workOrderId: Long, workOrderForm: WorkOrderForm) =
        workOrderResult.load { workOrderRepository.updateWorkOrder(workOrderId, workOrderForm) }

    fun updateWorkOrderStatus(workOrderId: Long, status: String) =
        workOrderResult.load { workOrderRepository.updateWorkOrderStatus(workOrderId, status) }

    fun cancelWorkOrder(workOrderId: Long, cancellationForm: CancellationForm) =
        workOrderResult.load { workOrderRepository.cancelWorkOrder(workOrderId, cancellationForm) }

    fun deleteWorkOrder(workOrderId: Long) = workOrderResult.load { workOrderRepository.deleteWorkOrder(workOrderId) }

    fun reportWorkOrder(workOrderId: Long, reportForm: WorkOrderReportForm) =
        workOrderResult.load { workOrderRepository.reportWorkOrder(workOrderId, reportForm) }

    fun updateLineItemInWorkOrder(workOrderId: Long, lineItemsForm: LineItemsForm) =
        workOrderResult.load { workOrderRepository.updateLineItemInWorkOrder(workOrderId, lineItemsForm) }

    fun getWorkOrdersPage(companyId: Long, page: Int, size: Int, workOrderStatus: String) =
        workOrderListResult.load { workOrderRepository.getWorkOrdersPage(companyId, page, size, workOrderStatus) }

    fun getWorkOrdersByScheduleTypeAndDateType(companyId: Long, scheduleType: String, dateType: String) =
        workOrderListResult.load { workOrderRepository.getWorkOrdersByScheduleTypeAndDateType(companyId, scheduleType, dateType) }

    fun getWorkOrderOpportunities(companyId: Long) = workOrderPageResult.load { workOrderRepository.getOpenWorkOrders(companyId) }

    fun confirmWorkOrderEnquiry(workOrderId: Long, companyId: Long) =
        workOrderResult.load { workOrderRepository.confirmWorkOrderEnquiry(workOrderId, companyId) }

    // --- invoices (ESTIMATE) ---
    /** SUCCESS carries the created invoice, ERROR a model.ErrorBody with the reason. */
    val createInvoiceResult = MutableLiveData<ResourceEvent<Resource<Any>>>()

    fun createInvoice(invoiceForm: com.fenrelia.app.leadm.data.remote.requests.InvoiceForm) {
        createInvoiceResult.value = ResourceEvent(Resource.loading())
        viewModelScope.launch { createInvoiceResult.value = ResourceEvent(invoiceRepository.createInvoice(invoiceForm)) }
    }
    // --- end invoices ---
}

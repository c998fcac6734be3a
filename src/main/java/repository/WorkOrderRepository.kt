/*
 * Work-order calls, all returning a Flow of Resource<WorkOrderResponse>. Most address one order by
 * workOrderId. The listing calls take a companyId, and getWorkOrdersPage pages through the orders
 * of one workOrderStatus by page and size.
 */
package repository

import app.model.WorkOrderResponse
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderReportForm
import kotlinx.coroutines.flow.Flow
import util.Resource

interface WorkOrderRepository {
    /**
     * Sends the order's line items as one LineItemsForm.
     */
    suspend fun updateLineItemInWorkOrder(workOrderId: Long, lineItemsForm: LineItemsForm): Flow<Resource<WorkOrderResponse>>
    suspend fun addWorkOrder(workOrderForm: WorkOrderForm): Flow<Resource<WorkOrderResponse>>
    /**
     * Cancelling and reporting each send their own form along with the order id.
     */
    suspend fun cancelWorkOrder(workOrderId: Long, cancellationForm: CancellationForm): Flow<Resource<WorkOrderResponse>>
    /**
     * Takes both ids: the order, and the company that confirms it.
     */
    suspend fun confirmWorkOrderEnquiry(workOrderId: Long, companyId: Long): Flow<Resource<WorkOrderResponse>>
    suspend fun deleteWorkOrder(workOrderId: Long): Flow<Resource<WorkOrderResponse>>
    suspend fun getOpenWorkOrders(companyId: Long): Flow<Resource<WorkOrderResponse>>
    suspend fun getWorkOrder(workOrderId: Long): Flow<Resource<WorkOrderResponse>>
    /**
     * scheduleType and dateType are plain strings passed along with the company id.
     */
    suspend fun getWorkOrdersByScheduleTypeAndDateType(companyId: Long, scheduleType: String, dateType: String): Flow<Resource<WorkOrderResponse>>
    suspend fun getWorkOrdersPage(companyId: Long, page: Int, size: Int, workOrderStatus: String): Flow<Resource<WorkOrderResponse>>
    suspend fun reportWorkOrder(workOrderId: Long, reportForm: WorkOrderReportForm): Flow<Resource<WorkOrderResponse>>
    suspend fun updateWorkOrder(workOrderId: Long, workOrderForm: WorkOrderForm): Flow<Resource<WorkOrderResponse>>
    suspend fun updateWorkOrderStatus(workOrderId: Long, status: String): Flow<Resource<WorkOrderResponse>>
}

/*
 * Declares the work-order calls: reads, paging, edits, status changes, cancellation, reports and
 * line-item updates. Each returns a Flow of ApiResponse, not of retrofit Response. toResource
 * accepts only Flow<Response<T>>, so it cannot be used on these results.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderMiniListDTO
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderReportForm
import kotlinx.coroutines.flow.Flow
import app.network.ApiResponse

interface WorkOrderRemoteSource {
    suspend fun getWorkOrder(workOrderId: Long): Flow<ApiResponse<WorkOrderDTO>>
    /**
     * page and size are passed as given; no bounds are checked at this level.
     */
    suspend fun getWorkOrdersPage(companyId: Long, page: Int, size: Int, workOrderStatus: String): Flow<ApiResponse<WorkOrderListDTO>>
    suspend fun updateWorkOrderStatus(workOrderId: Long, status: String): Flow<ApiResponse<WorkOrderDTO>>
    /**
     * updateWorkOrder and addWorkOrder take the same WorkOrderForm; the update is addressed by
     * workOrderId.
     */
    suspend fun updateWorkOrder(workOrderId: Long, workOrderForm: WorkOrderForm): Flow<ApiResponse<WorkOrderDTO>>
    suspend fun deleteWorkOrder(workOrderId: Long): Flow<ApiResponse<StringDTO>>
    suspend fun addWorkOrder(workOrderForm: WorkOrderForm): Flow<ApiResponse<WorkOrderDTO>>
    suspend fun getWorkOrdersByScheduleTypeAndDateType(companyId: Long, scheduleType: String, dateType: String): Flow<ApiResponse<WorkOrderMiniListDTO>>
    suspend fun getOpenWorkOrders(companyId: Long): Flow<ApiResponse<WorkOrderMiniListDTO>>
    suspend fun cancelWorkOrder(workOrderId: Long, cancellationForm: CancellationForm): Flow<ApiResponse<WorkOrderDTO>>
    /**
     * Takes the work-order id first and the company id second, the reverse order of
     * RequestRemoteSource.confirmEnquiry.
     */
    suspend fun confirmWorkOrderEnquiry(workOrderId: Long, companyId: Long): Flow<ApiResponse<WorkOrderDTO>>
    suspend fun reportWorkOrder(workOrderId: Long, reportForm: WorkOrderReportForm): Flow<ApiResponse<WorkOrderDTO>>
    /**
     * Line items are changed through their own form, and the call answers with a StringDTO instead
     * of the updated work order, so a caller that needs the new state has to read it again.
     */
    suspend fun updateLineItemsInWorkOrder(workOrderId: Long, lineItemsForm: LineItemsForm): Flow<ApiResponse<StringDTO>>
}

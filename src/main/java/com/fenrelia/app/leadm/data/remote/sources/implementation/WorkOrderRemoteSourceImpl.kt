/*
 * Adapts the suspend calls of HtrServices to the Flow-based WorkOrderRemoteSource contract used by
 * the rest of the data layer. Each method builds a cold flow, so nothing reaches the network until
 * a caller collects it, and every collection repeats the request. Arguments pass unchanged to the
 * HtrServices method of the same name, and the ApiResponse it returns is emitted as it is, so the
 * service decides the DTO type in each signature. No methods share state apart from the injected
 * htrServices, so they may be called in any order.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.model.dto.StringDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderListDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WorkOrderMiniListDTO
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderReportForm
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.WorkOrderRemoteSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import app.network.ApiResponse

import logging.AppLog

/**
 * Wraps each HtrServices call in a cold Flow that emits the ApiResponse exactly once. Every method
 * follows the same steps: call, log each response field, emit, then turn upstream errors into an
 * error ApiResponse.
 */
class WorkOrderRemoteSourceImpl(
    private val htrServices: HtrServices
) : WorkOrderRemoteSource {



    /**
     * Although it is marked suspend, this method only builds the flow and returns at once; the
     * fetch runs inside the flow block on each collection, in the collector's coroutine context.
     */
    override suspend fun getWorkOrder(
        workOrderId: Long
    ): Flow<ApiResponse<WorkOrderDTO>> = flow {
        // The service result is emitted directly, with no status or code check here, so a response
        // the server marks as failed still arrives as a normal emission and callers must inspect
        // it themselves.
        val response = htrServices.getWorkOrder(workOrderId)
        // The six fields are logged one per line before emitting; if any logging call throws, that
        // exception is upstream and is handled by the catch below, just like a failed request.
        AppLog.log("get workOrder impl: ${response.status}")
        AppLog.log("get workOrder impl: ${response.message}")
        AppLog.log("get workOrder impl: ${response.data}")
        AppLog.log("get workOrder impl: ${response.errors}")
        AppLog.log("get workOrder impl: ${response.code}")
        AppLog.log("get workOrder impl: ${response.timestamp}")
        // emit is the last upstream step, so an exception the collector throws while handling this
        // value is not caught by the catch operator below and propagates back to the collector.
        emit(response)
    }.catch { e ->
        AppLog.log("error loading reserved event")
        // Only IllegalArgumentException reaches the collector as an exception. Any other upstream
        // failure is logged and emitted as an ApiResponse carrying it, so the caller gets an error
        // result. The same rule applies to every method in this class.
        if (e is IllegalArgumentException) throw e
        // The failure is emitted from inside catch, so the collector receives exactly one value on
        // both the success path and the error path.
        emit(ApiResponse.failure(e))
    }

    /**
     * Fetches one page of a company's work orders filtered by status; page, size and
     * workOrderStatus are forwarded without any range or value check, so, for example, a size of
     * zero reaches the service unchanged.
     */
    override suspend fun getWorkOrdersPage(
        companyId: Long,
        page: Int,
        size: Int,
        workOrderStatus: String
    ): Flow<ApiResponse<WorkOrderListDTO>> = flow {
        val response = htrServices.getWorkOrdersPage(companyId, page, size, workOrderStatus)
        AppLog.log("get workorders impl: ${response.status}")
        AppLog.log("get workorders impl: ${response.message}")
        AppLog.log("get workorders impl: ${response.data}")
        AppLog.log("get workorders impl: ${response.errors}")
        AppLog.log("get workorders impl: ${response.code}")
        AppLog.log("get workorders impl: ${response.timestamp}")
        emit(response)
    }.catch { e ->
        AppLog.log("error loading reserved event")
        if (e is IllegalArgumentException) throw e
        emit(ApiResponse.failure(e))
    }

    /**
     * The new status is sent as a plain String; the service decides whether the value is accepted,
     * and a rejection arrives as the emitted ApiResponse unless the service call itself throws.
     */
    override suspend fun updateWorkOrderStatus(
        workOrderId: Long,
        status: String
    ): Flow<ApiResponse<WorkOrderDTO>> = flow {
        val response = htrServices.updateWorkOrderStatus(workOrderId, status)
        AppLog.log("update workOrder status impl: ${response.status}")
        AppLog.log("update workOrder status impl: ${response.message}")
        AppLog.log("update workOrder status impl: ${response.data}")
        AppLog.log("update workOrder status impl: ${response.errors}")
        AppLog.log("update workOrder status impl: ${response.code}")
        AppLog.log("update workOrder status impl: ${response.timestamp}")
        emit(response)
    }.catch { e ->
        AppLog.log("error loading reserved event")
        // Because IllegalArgumentException is rethrown, a collector needs its own try or catch for
        // that type, even though other errors arrive as values.
        if (e is IllegalArgumentException) throw e
        emit(ApiResponse.failure(e))
    }

    /**
     * Sends the whole WorkOrderForm for the given id; the emitted WorkOrderDTO is exactly what the
     * service returns, and nothing is merged locally.
     */
    override suspend fun updateWorkOrder(
        workOrderId: Long,
        workOrderForm: WorkOrderForm
    ): Flow<ApiResponse<WorkOrderDTO>> = flow {
        val response = htrServices.updateWorkOrder(workOrderId, workOrderForm)
        AppLog.log("update workOrder impl: ${response.status}")
        AppLog.log("update workOrder impl: ${response.message}")
        AppLog.log("update workOrder impl: ${response.data}")
        AppLog.log("update workOrder impl: ${response.errors}")
        AppLog.log("update workOrder impl: ${response.code}")
        AppLog.log("update workOrder impl: ${response.timestamp}")
        emit(response)
    }.catch { e ->
        AppLog.log("error loading reserved event")
        if (e is IllegalArgumentException) throw e
        emit(ApiResponse.failure(e))
    }

    /**
     * Deleting yields a StringDTO rather than a WorkOrderDTO, so the caller gets no work order
     * object back from this call.
     */
    override suspend fun deleteWorkOrder(
        workOrderId: Long,
    ): Flow<ApiResponse<StringDTO>> = flow {
        val response = htrServices.deleteWorkOrder(workOrderId)
        AppLog.log("delete workOrder impl: ${response.status}")
        AppLog.log("delete workOrder impl: ${response.message}")
        AppLog.log("delete workOrder impl: ${response.data}")
        AppLog.log("delete workOrder impl: ${response.errors}")
        AppLog.log("delete workOrder impl: ${response.code}")
        AppLog.log("delete workOrder impl: ${response.timestamp}")
        // Logging happens before emit, so the response is recorded even if the collector later
        // fails while handling it.
        emit(response)
    }.catch { e ->
        AppLog.log("error loading reserved event")
        if (e is IllegalArgumentException) throw e
        emit(ApiResponse.failure(e))
    }

    /**
     * Creates a work order; there is no id parameter, so any id for the new record can only come
     * from the emitted WorkOrderDTO.
     */
    override suspend fun addWorkOrder(workOrderForm: WorkOrderForm): Flow<ApiResponse<WorkOrderDTO>> = flow {
        val response = htrServices.addWorkOrder(workOrderForm)
        AppLog.log("add workOrder impl: ${response.status}")
        AppLog.log("add workOrder impl: ${response.message}")
        AppLog.log("add workOrder impl: ${response.data}")
        AppLog.log("add workOrder impl: ${response.errors}")
        AppLog.log("add workOrder impl: ${response.code}")
        AppLog.log("add workOrder impl: ${response.timestamp}")
        emit(response)
    }.catch { e ->
        AppLog.log("error loading reserved event")
        if (e is IllegalArgumentException) throw e
        emit(ApiResponse.failure(e))
    }

    /**
     * scheduleType and dateType are free Strings passed straight to the service, and the result is
     * the mini list DTO rather than the paged WorkOrderListDTO.
     */
    override suspend fun getWorkOrdersByScheduleTypeAndDateType(
        companyId: Long,
        scheduleType: String,
        dateType: String,
    ): Flow<ApiResponse<WorkOrderMiniListDTO>> = flow {
        // The three arguments must keep this order; swapping scheduleType and dateType would still
        // compile, since both are String, yet each filter would be sent in the other's place.
        val response = htrServices.getWorkOrdersByScheduleTypeAndDateType(
            companyId, scheduleType, dateType
        )

        AppLog.log("Get workOrder by scheduleType and DateType impl: ${response.status}")
        AppLog.log("Get workOrder by scheduleType and DateType impl: ${response.message}")
        AppLog.log("Get workOrder by scheduleType and DateType impl: ${response.data}")
        AppLog.log("Get workOrder by scheduleType and DateType impl: ${response.errors}")
        AppLog.log("Get workOrder by scheduleType and DateType impl: ${response.code}")
        AppLog.log("Get workOrder by scheduleType and DateType impl: ${response.timestamp}")


        emit(response)
    }.catch { e ->
        AppLog.log("error loading reserved event")
        if (e is IllegalArgumentException) throw e
        emit(ApiResponse.failure(e))
    }

    /**
     * Only the company id is sent, so the service decides which work orders count as open; the
     * result uses the same mini list type as the schedule query.
     */
    override suspend fun getOpenWorkOrders(companyId: Long): Flow<ApiResponse<WorkOrderMiniListDTO>> = flow {
        val response = htrServices.getOpenWorkOrders(companyId)
        AppLog.log("Get open workorders impl: ${response.status}")
        AppLog.log("Get open workorders impl: ${response.message}")
        AppLog.log("Get open workorders impl: ${response.data}")
        AppLog.log("Get open workorders impl: ${response.errors}")
        AppLog.log("Get open workorders impl: ${response.code}")
        AppLog.log("Get open workorders impl: ${response.timestamp}")
        emit(response)
    }.catch { e ->
        AppLog.log("error loading reserved event")
        if (e is IllegalArgumentException) throw e
        emit(ApiResponse.failure(e))
    }

    /**
     * The cancellation details travel in CancellationForm together with the id, and the updated
     * WorkOrderDTO from the service is emitted as it is.
     */
    override suspend fun cancelWorkOrder(
        workOrderId: Long, cancellationForm: CancellationForm
    ): Flow<ApiResponse<WorkOrderDTO>> = flow {
        val response = htrServices.cancelWorkOrder(workOrderId, cancellationForm)
        AppLog.log("cancellation request for work order impl: ${response.status}")
        AppLog.log("cancellation request for work order impl: ${response.message}")
        AppLog.log("cancellation request for work order impl: ${response.data}")
        AppLog.log("cancellation request for work order impl: ${response.errors}")
        AppLog.log("cancellation request for work order impl: ${response.code}")
        AppLog.log("cancellation request for work order impl: ${response.timestamp}")
        emit(response)
    }.catch { e ->
        AppLog.log("error loading reserved event")
        if (e is IllegalArgumentException) throw e
        emit(ApiResponse.failure(e))
    }

    /**
     * Both ids are Long, so the order workOrderId then companyId must match the HtrServices
     * signature; a swap would still compile but would send each value in the other's place.
     */
    override suspend fun confirmWorkOrderEnquiry(
        workOrderId: Long, companyId: Long
    ): Flow<ApiResponse<WorkOrderDTO>> = flow {
        val response = htrServices.confirmWorkOrderEnquiry(workOrderId, companyId)
        AppLog.log("Confirm workorder enquiry impl: ${response.status}")
        AppLog.log("Confirm workorder enquiry impl: ${response.message}")
        AppLog.log("Confirm workorder enquiry impl: ${response.data}")
        AppLog.log("Confirm workorder enquiry impl: ${response.errors}")
        AppLog.log("Confirm workorder enquiry impl: ${response.code}")
        AppLog.log("Confirm workorder enquiry impl: ${response.timestamp}")
        emit(response)
    }.catch { e ->
        AppLog.log("error loading reserved event")
        if (e is IllegalArgumentException) throw e
        emit(ApiResponse.failure(e))
    }

    /**
     * Submits a WorkOrderReportForm for the given id and emits the resulting WorkOrderDTO,
     * following the same call, log, emit and catch steps as the other methods.
     */
    override suspend fun reportWorkOrder(
        workOrderId: Long,
        reportForm: WorkOrderReportForm
    ): Flow<ApiResponse<WorkOrderDTO>> = flow {
        val response = htrServices.reportWorkOrder(workOrderId, reportForm)
        AppLog.log("cancellation request for work order impl: ${response.status}")
        AppLog.log("cancellation request for work order impl: ${response.message}")
        AppLog.log("cancellation request for work order impl: ${response.data}")
        AppLog.log("cancellation request for work order impl: ${response.errors}")
        AppLog.log("cancellation request for work order impl: ${response.code}")
        AppLog.log("cancellation request for work order impl: ${response.timestamp}")
        emit(response)
    }.catch { e ->
        AppLog.log("error loading reserved event")
        if (e is IllegalArgumentException) throw e
        emit(ApiResponse.failure(e))
    }

    /**
     * Sends the LineItemsForm for the given work order and, like deleteWorkOrder, gets a StringDTO
     * back instead of the work order.
     */
    override suspend fun updateLineItemsInWorkOrder(
        workOrderId: Long,
        lineItemsForm: LineItemsForm
    ): Flow<ApiResponse<StringDTO>> = flow {
        // The line items travel as one form in one request, so whatever the service does with them
        // is settled by this single call and its single emitted response.
        val response = htrServices.updateLineItemsInWorkOrder(workOrderId, lineItemsForm)
        AppLog.log("Update line items in work order impl: ${response.status}")
        AppLog.log("Update line items in work order impl: ${response.message}")
        AppLog.log("Update line items in work order impl: ${response.data}")
        AppLog.log("Update line items in work order impl: ${response.errors}")
        AppLog.log("Update line items in work order impl: ${response.code}")
        AppLog.log("Update line items in work order impl: ${response.timestamp}")
        emit(response)
    }.catch { e ->
        AppLog.log("error loading reserved event")
        if (e is IllegalArgumentException) throw e
        // As in the other methods, this emission ends the flow, so a collector using first or
        // single gets either the service response or this failure, never both.
        emit(ApiResponse.failure(e))
    }

}

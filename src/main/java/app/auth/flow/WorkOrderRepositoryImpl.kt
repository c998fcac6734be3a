/*
 * Turns each work-order call on the remote source into a flow of Resource values wrapping a
 * WorkOrderResponse. Every public method follows one path: it calls the matching remote source
 * method, wraps that flow in a new cold flow, and maps each response to a success or an error. A
 * success goes into a different WorkOrderResponse field depending on the call, so callers must
 * read the field that matches the method they used. Failures become one of two generic error
 * Resources, built inline or by createUnknownError, and no error detail from the server is passed
 * through.
 */
package app.auth.flow

import util.Resource
import app.model.ApiError
import app.model.ErrorTypes
import app.model.WorkOrderResponse
import repository.WorkOrderRepository
import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.requests.CancellationForm
import com.fenrelia.app.leadm.data.remote.requests.LineItemsForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderForm
import com.fenrelia.app.leadm.data.remote.requests.WorkOrderReportForm
import com.fenrelia.app.leadm.data.remote.sources.WorkOrderRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implements WorkOrderRepository over the remote source; the token DAO is held but never read by
 * any method here.
 */
class WorkOrderRepositoryImpl (
    private val workOrderRemoteSource: WorkOrderRemoteSource,
    private val authTokenDao: AuthTokenDao
):WorkOrderRepository {

    /**
     * Success data goes into restResponse, as in deleteWorkOrder, not into workOrderResponse as in
     * the other write calls.
     */
    override suspend fun updateLineItemInWorkOrder(
        workOrderId: Long,
        lineItemsForm: LineItemsForm
    ): Flow<Resource<WorkOrderResponse>> {
        // The remote method is called right away when this suspend function runs, but its flow is
        // only collected once the returned flow is collected.
        val flow = workOrderRemoteSource.updateLineItemsInWorkOrder(workOrderId, lineItemsForm)

        // The flow builder is cold, so each collector of the returned flow collects the remote
        // flow again from the start.
        return flow {
            // Each upstream response is mapped and emitted in order, one Resource per response; an
            // exception thrown upstream is not caught here and reaches the collector.
            flow.collect { response ->
                val body = response.body
                // Success needs all three checks: for example a 201 with data, or a 200 whose body
                // or data is null, falls through to the error branches.
                val resource: Resource<WorkOrderResponse> =
                    if (response.isSuccessful && response.code == 200 && body?.data != null) {
                        Resource.success(WorkOrderResponse(restResponse = body.data))
                    } else if (response.error == null) {
                        createUnknownError()
                    } else {
                        // When an error object exists its contents are not read; the same fixed
                        // message and UNKNOWN category are returned for every such failure.
                        Resource.error(
                            "Something went wrong",
                            WorkOrderResponse(errorResponse = ApiError("Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN))
                        )
                    }

                // The label targets the outer builder's collector, so the mapped Resource goes
                // downstream and not back into the source flow.
                this@flow.emit(resource)
            }
        }
    }

    /**
     * On success the created work order is returned in the workOrderResponse field.
     */
    override suspend fun addWorkOrder(workOrderForm: WorkOrderForm): Flow<Resource<WorkOrderResponse>> {
        val flow = workOrderRemoteSource.addWorkOrder(workOrderForm)

        return flow {
            flow.collect { response ->
                val body = response.body
                val resource: Resource<WorkOrderResponse> =
                    if (response.isSuccessful && response.code == 200 && body?.data != null) {
                        // Success fills only workOrderResponse, so the other WorkOrderResponse
                        // fields keep whatever defaults that type gives them.
                        Resource.success(WorkOrderResponse(workOrderResponse = body.data))
                    } else if (response.error == null) {
                        createUnknownError()
                    } else {
                        Resource.error(
                            "Something went wrong",
                            WorkOrderResponse(errorResponse = ApiError("Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN))
                        )
                    }

                this@flow.emit(resource)
            }
        }
    }

    /**
     * Cancellation returns the updated work order in workOrderResponse, using the same three-way
     * mapping as the other methods.
     */
    override suspend fun cancelWorkOrder(
        workOrderId: Long,
        cancellationForm: CancellationForm
    ): Flow<Resource<WorkOrderResponse>> {
        val flow = workOrderRemoteSource.cancelWorkOrder(workOrderId, cancellationForm)

        return flow {
            flow.collect { response ->
                val body = response.body
                val resource: Resource<WorkOrderResponse> =
                    if (response.isSuccessful && response.code == 200 && body?.data != null) {
                        // A cancel reply that is a 200 but carries no data is treated as a
                        // failure, not as an empty success.
                        Resource.success(WorkOrderResponse(workOrderResponse = body.data))
                    } else if (response.error == null) {
                        createUnknownError()
                    } else {
                        Resource.error(
                            "Something went wrong",
                            WorkOrderResponse(errorResponse = ApiError("Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN))
                        )
                    }

                this@flow.emit(resource)
            }
        }
    }

    /**
     * The result of confirming an enquiry goes into confirmEnquiryResult, a field no other method
     * in this class fills.
     */
    override suspend fun confirmWorkOrderEnquiry(
        workOrderId: Long,
        companyId: Long
    ): Flow<Resource<WorkOrderResponse>> {
        val flow = workOrderRemoteSource.confirmWorkOrderEnquiry(workOrderId, companyId)

        return flow {
            flow.collect { response ->
                val body = response.body
                val resource: Resource<WorkOrderResponse> =
                    if (response.isSuccessful && response.code == 200 && body?.data != null) {
                        // The field name decides where callers find the confirmation result;
                        // reading workOrderResponse here would give nothing set by this code.
                        Resource.success(WorkOrderResponse(confirmEnquiryResult = body.data))
                    } else if (response.error == null) {
                        createUnknownError()
                    } else {
                        Resource.error(
                            "Something went wrong",
                            WorkOrderResponse(errorResponse = ApiError("Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN))
                        )
                    }

                this@flow.emit(resource)
            }
        }
    }

    /**
     * Deletion reports success through restResponse, the same field updateLineItemInWorkOrder
     * uses.
     */
    override suspend fun deleteWorkOrder(workOrderId: Long): Flow<Resource<WorkOrderResponse>> {
        val flow = workOrderRemoteSource.deleteWorkOrder(workOrderId)

        return flow {
            flow.collect { response ->
                val body = response.body
                val resource: Resource<WorkOrderResponse> =
                    if (response.isSuccessful && response.code == 200 && body?.data != null) {
                        Resource.success(WorkOrderResponse(restResponse = body.data))
                    } else if (response.error == null) {
                        createUnknownError()
                    } else {
                        Resource.error(
                            "Something went wrong",
                            WorkOrderResponse(errorResponse = ApiError("Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN))
                        )
                    }

                this@flow.emit(resource)
            }

        }
    }

    /**
     * Open work orders for the company go into openWorkOrdersResponse.
     */
    override suspend fun getOpenWorkOrders(companyId: Long): Flow<Resource<WorkOrderResponse>> {
        val flow = workOrderRemoteSource.getOpenWorkOrders(companyId)

        return flow {
            flow.collect { response ->
                val body = response.body
                val resource: Resource<WorkOrderResponse> =
                    if (response.isSuccessful && response.code == 200 && body?.data != null) {
                        Resource.success(WorkOrderResponse(openWorkOrdersResponse = body.data))
                    } else if (response.error == null) {
                        createUnknownError()
                    } else {
                        Resource.error(
                            "Something went wrong",
                            WorkOrderResponse(errorResponse = ApiError("Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN))
                        )
                    }

                this@flow.emit(resource)
            }
        }
    }

    /**
     * A single work order fetched by id comes back in workOrderResponse.
     */
    override suspend fun getWorkOrder(workOrderId: Long): Flow<Resource<WorkOrderResponse>> {
        val flow = workOrderRemoteSource.getWorkOrder(workOrderId)

        return flow {
            flow.collect { response ->
                val body = response.body
                val resource: Resource<WorkOrderResponse> =
                    if (response.isSuccessful && response.code == 200 && body?.data != null) {
                        Resource.success(WorkOrderResponse(workOrderResponse = body.data))
                    } else if (response.error == null) {
                        createUnknownError()
                    } else {
                        Resource.error(
                            "Something went wrong",
                            WorkOrderResponse(errorResponse = ApiError("Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN))
                        )
                    }

                this@flow.emit(resource)
            }
        }
    }

    /**
     * Both filter strings are passed to the remote source unchanged; no values are checked here.
     */
    override suspend fun getWorkOrdersByScheduleTypeAndDateType(
        companyId: Long,
        scheduleType: String,
        dateType: String
    ): Flow<Resource<WorkOrderResponse>> {
        val flow = workOrderRemoteSource.getWorkOrdersByScheduleTypeAndDateType(
            companyId,
            scheduleType,
            dateType
        )

        return flow {
            flow.collect { response ->
                val body = response.body
                val resource: Resource<WorkOrderResponse> =
                    if (response.isSuccessful && response.code == 200 && body?.data != null) {
                        // This filtered listing fills workOrderMiniListResponse, not
                        // workOrderListResponse, which the paged call uses.
                        Resource.success(WorkOrderResponse(workOrderMiniListResponse = body.data))
                    } else if (response.error == null) {
                        createUnknownError()
                    } else {
                        Resource.error(
                            "Something went wrong",
                            WorkOrderResponse(errorResponse = ApiError("Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN))
                        )
                    }

                this@flow.emit(resource)
            }
        }

    }

    /**
     * Page, size and status go to the remote source unchanged; a page past the end is a success
     * only if the server still returns 200 with data.
     */
    override suspend fun getWorkOrdersPage(
        companyId: Long,
        page: Int,
        size: Int,
        workOrderStatus: String
    ): Flow<Resource<WorkOrderResponse>> {
        val flow = workOrderRemoteSource.getWorkOrdersPage(companyId, page, size, workOrderStatus)

        return flow {
            flow.collect { response ->
                val body = response.body
                val resource: Resource<WorkOrderResponse> =
                    if (response.isSuccessful && response.code == 200 && body?.data != null) {
                        // Paged results fill workOrderListResponse; for example page 0 with size
                        // 20 returns whatever list the server puts in data for that request.
                        Resource.success(WorkOrderResponse(workOrderListResponse = body.data))
                    } else if (response.error == null) {
                        createUnknownError()
                    } else {
                        Resource.error(
                            "Something went wrong",
                            WorkOrderResponse(errorResponse = ApiError("Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN))
                        )
                    }

                this@flow.emit(resource)
            }
        }
    }

    /**
     * The report form is sent for the given work order, and the work order returned by the server
     * goes into workOrderResponse.
     */
    override suspend fun reportWorkOrder(
        workOrderId: Long,
        reportForm: WorkOrderReportForm
    ): Flow<Resource<WorkOrderResponse>> {
        val flow = workOrderRemoteSource.reportWorkOrder(workOrderId, reportForm)

        return flow {
            flow.collect { response ->
                val body = response.body
                val resource: Resource<WorkOrderResponse> =
                    if (response.isSuccessful && response.code == 200 && body?.data != null) {
                        Resource.success(WorkOrderResponse(workOrderResponse = body.data))
                    } else if (response.error == null) {
                        createUnknownError()
                    } else {
                        Resource.error(
                            "Something went wrong",
                            WorkOrderResponse(errorResponse = ApiError("Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN))
                        )
                    }

                this@flow.emit(resource)
            }
        }
    }

    /**
     * A full update with a WorkOrderForm puts the returned work order in workOrderResponse, like
     * addWorkOrder.
     */
    override suspend fun updateWorkOrder(
        workOrderId: Long,
        workOrderForm: WorkOrderForm
    ): Flow<Resource<WorkOrderResponse>> {
        val flow = workOrderRemoteSource.updateWorkOrder(workOrderId, workOrderForm)

        return flow {
            flow.collect { response ->
                val body = response.body
                val resource: Resource<WorkOrderResponse> =
                    if (response.isSuccessful && response.code == 200 && body?.data != null) {
                        Resource.success(WorkOrderResponse(workOrderResponse = body.data))
                    } else if (response.error == null) {
                        createUnknownError()
                    } else {
                        Resource.error(
                            "Something went wrong",
                            WorkOrderResponse(errorResponse = ApiError("Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN))
                        )
                    }

                this@flow.emit(resource)
            }
        }
    }

    /**
     * Only a status string is sent; no local check is made on its value, so an unknown status
     * leads to whatever the server returns.
     */
    override suspend fun updateWorkOrderStatus(
        workOrderId: Long,
        status: String
    ): Flow<Resource<WorkOrderResponse>> {
        val flow = workOrderRemoteSource.updateWorkOrderStatus(workOrderId, status)

        return flow {
            flow.collect { response ->
                val body = response.body
                val resource: Resource<WorkOrderResponse> =
                    if (response.isSuccessful && response.code == 200 && body?.data != null) {
                        // The updated work order comes back in workOrderResponse, the same field
                        // the full update uses.
                        Resource.success(WorkOrderResponse(workOrderResponse = body.data))
                    } else if (response.error == null) {
                        createUnknownError()
                    } else {
                        Resource.error(
                            "Something went wrong",
                            WorkOrderResponse(errorResponse = ApiError("Something went wrong", ErrorTypes.ErrorCategory.UNKNOWN))
                        )
                    }

                this@flow.emit(resource)
            }
        }
    }

    /**
     * Builds the Resource used when a response is neither a full 200 success nor carries an error
     * object; the same text is used both as the Resource message and inside the ApiError so either
     * can be shown.
     */
    private fun createUnknownError(): Resource<WorkOrderResponse> {
        return Resource.error(
            "Unknown error",
            WorkOrderResponse(errorResponse = ApiError("Unknown error", ErrorTypes.ErrorCategory.UNKNOWN))
        )
    }
}

/*
 * Holds results of work order calls: a single order, a paged list, mini lists, an enquiry
 * confirmation, a raw restResponse and errors. The result fields are var and can change after
 * construction, while error and errorResponse are val.
 */
package app.model

import com.fenrelia.app.leadm.data.remote.model.PageMetaData
import com.fenrelia.app.leadm.data.remote.model.WorkOrder
import com.fenrelia.app.leadm.data.remote.model.WorkOrderMini

data class WorkOrderResponse (


    var workOrderResponse: WorkOrder? = null,
    var workOrderListResponse:PageMetaData<WorkOrder>? = null,
    var openWorkOrdersResponse:List<WorkOrderMini>? = null,
    var workOrderMiniListResponse:List<WorkOrderMini>? = null,
    var confirmEnquiryResult: WorkOrder? = null,
    var restResponse: String? = null,
    val error: String? = null,
    val errorResponse: ApiError? = null

)

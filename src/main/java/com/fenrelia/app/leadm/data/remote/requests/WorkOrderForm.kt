/*
 * Links a work order to job, request, client, address and company by id; assignedIds starts empty,
 * while scheduleForms and lineItems start null.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.model.LineItemLink

/** Request body of addWorkOrder / updateWorkOrder. */
class WorkOrderForm {
    var jobId: Long? = null
    var userRequestId: Long? = null
    var clientId: Long? = null
    var clientAddressId: Long? = null
    var serviceUname: String? = null
    var companyId: Long? = null
    var notes: String? = null
    var scheduleForms: List<ScheduleForm>? = null
    var lineItems: MutableList<LineItemLink>? = null
    var assignedIds: MutableList<Long>? = mutableListOf()
}

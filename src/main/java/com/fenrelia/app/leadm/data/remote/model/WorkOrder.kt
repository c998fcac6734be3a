/*
 * A work order with customer details, schedules, line items, assigned team, totals and service.
 * Serializable holds because every nested type is Serializable as well.
 */
package com.fenrelia.app.leadm.data.remote.model

import java.io.Serializable
import java.util.Date

data class WorkOrder(
    var id: Long? = null,
    var companyId: Long? = null,
    var proJobId: Long? = null,
    var name: String? = null,
    var location: String? = null,
    var notes: String? = null,
    var mobileNumber: String? = null,
    var workOrderNumber: String? = null,
    var status: String? = null,
    var createdOn: Date? = null,
    var schedules: List<ScheduleLink>? = null,
    var lineItems: MutableList<LineItemLink>? = null,
    var assignedUsers: MutableList<CompanyUserLink>? = null,
    var calculation: Calculation? = null,
    var service: WorkOrderService? = null,
    var bookingVisitingCharges: Double? = null
) : Serializable

/**
 * The service of a work order, with the booking flow that applies to it.
 */
data class WorkOrderService(var id: Long? = null, var name: String? = null, var uname: String? = null, var bookingFlow: String? = null) : Serializable

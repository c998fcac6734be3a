// Stands in for the backend API's work orders, schedules and company users endpoints (part of the stand-in server ApiServer).
package com.fenrelia.app.leadm.stub

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import okhttp3.mockwebserver.MockResponse
import java.util.Calendar
import java.util.Date

/**
 * Work orders with their line items, days (schedules) and assignees, the schedules' statuses and the
 * companies' users, all in memory. Lists, filters and pages are computed from what it holds.
 */
class WorkOrderRoutes(val server: ApiServer) : Routes {

    class User(val userId: Long, val companyId: Long, val name: String)

    class Schedule(
        val id: Long, val workOrderId: Long, var startDateTime: Date, var endDateTime: Date,
        var scheduleType: String, var status: String = "PENDING", var deleted: Boolean = false,
        var assignedIds: MutableList<Long> = mutableListOf()
    )

    class WorkOrder(
        val id: Long, var companyId: Long?, var proJobId: Long?, var name: String?, var location: String?,
        var mobileNumber: String?, var serviceName: String?, var notes: String? = null, var status: String = "PENDING",
        val createdOn: Date = Date(), var lineItems: List<Map<String, Any?>> = emptyList(),
        var assignedIds: MutableList<Long> = mutableListOf(), var reported: Boolean = false,
        var cancellation: Map<String, Any?>? = null, var report: Map<String, Any?>? = null,
        // the booking-flow visiting charge the invoice screen floors the total at
        var bookingFlow: String? = null, var bookingVisitingCharges: Double? = null
    )

    val users = mutableListOf<User>()
    val workOrders = linkedMapOf<Long, WorkOrder>()
    val schedules = linkedMapOf<Long, Schedule>()

    // --- seeding helpers for tests ---

    fun seedUser(companyId: Long, name: String): User = User(server.newId(), companyId, name).also { users.add(it) }

    /** A work order with one schedule of [scheduleType] on each of [days] (09:00-18:00). */
    fun seedWorkOrder(
        companyId: Long?, name: String, days: List<Date>, scheduleType: String = "JOB", status: String = "PENDING",
        lineItems: List<Map<String, Any?>> = emptyList(), location: String? = "12 Main Road", mobileNumber: String? = "9876543210"
    ): WorkOrder {
        val workOrder = WorkOrder(server.newId(), companyId, null, name, location, mobileNumber, "Painting", status = status, lineItems = lineItems)
        workOrders[workOrder.id] = workOrder
        days.forEach { addSchedule(workOrder, at(it, 9), at(it, 18), scheduleType) }
        return workOrder
    }

    fun schedulesOf(workOrder: WorkOrder) = schedules.values.filter { it.workOrderId == workOrder.id }

    // --- rules ---

    /** The statuses a schedule may move to from [from]: the next step, CANCELLED, or a restart of a completed one. */
    fun allowedNext(from: String): Set<String> = when (from) {
        "PENDING", "ASSIGNED" -> setOf("COMMUTE", "CANCELLED")
        "COMMUTE" -> setOf("LOCATION_REACHED", "CANCELLED")
        "LOCATION_REACHED" -> setOf("IN_PROGRESS", "CANCELLED")
        "IN_PROGRESS" -> setOf("COMPLETED", "CANCELLED")
        "COMPLETED" -> setOf("IN_PROGRESS")
        else -> emptySet()
    }

    /** The open jobs offered to [companyId] (an OPEN work order's company is the one it is offered to until confirmed). */
    fun openFor(companyId: Long) = workOrders.values.filter { it.status == "OPEN" && it.companyId == companyId }

    private fun isClosed(workOrder: WorkOrder) = workOrder.status == "COMPLETED" || workOrder.status == "CANCELLED"

    /**
     * The work orders of a dashboard list with the schedule that put each there: TODAY / TOMORROW
     * (a day of scheduleType on that day), OVERDUE (a day before today not completed or cancelled),
     * UPCOMING (a day after today), CLOSED (completed or cancelled work orders). "ALL" takes every type.
     */
    fun filter(companyId: Long, scheduleType: String, dateType: String): List<Pair<WorkOrder, Schedule?>> {
        val today = at(Date(), 0)
        val tomorrow = Date(today.time + DAY)
        return workOrders.values.filter { it.companyId == companyId }.mapNotNull { workOrder ->
            if (dateType == "CLOSED") return@mapNotNull if (isClosed(workOrder)) workOrder to null else null
            if (isClosed(workOrder)) return@mapNotNull null
            val match = schedulesOf(workOrder).filter { !it.deleted && (scheduleType == "ALL" || it.scheduleType == scheduleType) }
                .sortedBy { it.startDateTime }.firstOrNull {
                    val start = it.startDateTime
                    when (dateType) {
                        "TODAY" -> !start.before(today) && start.before(tomorrow)
                        "TOMORROW" -> !start.before(tomorrow) && start.before(Date(tomorrow.time + DAY))
                        "OVERDUE" -> start.before(today) && it.status != "COMPLETED" && it.status != "CANCELLED"
                        "UPCOMING" -> !start.before(tomorrow)
                        else -> false
                    }
                }
            match?.let { workOrder to it }
        }
    }

    // --- routes ---

    override fun handle(call: ApiCall): MockResponse? = with(call) {
        when {
            matches("GET", "companies", "*", "users") -> server.ok(users.filter { it.companyId == id(1) }.map { userJson(it) })
            matches("POST", "workorders") -> {
                val form = json ?: return server.error("No work order")
                val jobId = (form["jobId"] as Number?)?.toLong()
                val project = jobId?.let { server.home.projects[it] }
                val workOrder = WorkOrder(
                    server.newId(), (form["companyId"] as Number?)?.toLong(), jobId, project?.customerName ?: "Customer",
                    project?.location, project?.mobileNumber, project?.serviceName ?: form["serviceUname"] as String?
                )
                applyForm(workOrder, form) // whole before it is listed, as a reader on another thread may look at once
                workOrders[workOrder.id] = workOrder
                server.ok(workOrderJson(workOrder))
            }
            matches("GET", "workorders", "*") -> workOrders[id(1)]?.let { server.ok(workOrderJson(it)) } ?: server.error("No work order", 404)
            matches("PUT", "workorders", "*") -> workOrders[id(1)]?.let {
                applyForm(it, json ?: emptyMap())
                server.ok(workOrderJson(it))
            } ?: server.error("No work order", 404)
            matches("DELETE", "workorders", "*") -> workOrders.remove(id(1))?.let {
                schedules.values.removeAll { s -> s.workOrderId == it.id }
                server.ok("Work order deleted")
            } ?: server.error("No work order", 404)
            matches("PUT", "workorders", "*", "status") -> workOrders[id(1)]?.let {
                it.status = query("status") ?: it.status
                server.ok(workOrderJson(it))
            } ?: server.error("No work order", 404)
            matches("POST", "workorders", "*", "cancel") -> workOrders[id(1)]?.let {
                it.status = "CANCELLATION_REQUESTED"
                it.cancellation = json
                server.ok(workOrderJson(it))
            } ?: server.error("No work order", 404)
            matches("POST", "workorders", "*", "report") -> workOrders[id(1)]?.let {
                it.reported = true
                it.report = json
                server.ok(workOrderJson(it))
            } ?: server.error("No work order", 404)
            matches("PUT", "workorders", "*", "lineitems") -> workOrders[id(1)]?.let {
                @Suppress("UNCHECKED_CAST")
                it.lineItems = (json?.get("lineItems") as List<Map<String, Any?>>?).orEmpty()
                server.ok("Line items updated")
            } ?: server.error("No work order", 404)
            matches("POST", "workorders", "*", "confirm") -> workOrders[id(1)]?.let {
                if (it.status != "OPEN") return server.error("This job is already taken")
                it.companyId = query("companyId")?.toLong()
                it.status = "PENDING"
                server.ok(workOrderJson(it))
            } ?: server.error("No work order", 404)
            matches("GET", "companies", "*", "workorders", "open") ->
                server.ok(openFor(id(1)).map { miniJson(it, schedulesOf(it).firstOrNull()) })
            matches("GET", "companies", "*", "workorders", "filter") ->
                server.ok(filter(id(1), query("scheduleType") ?: "ALL", query("dateType") ?: "").map { miniJson(it.first, it.second) })
            matches("GET", "companies", "*", "workorders") -> {
                val closed = query("status") == "Closed"
                val list = workOrders.values.filter { it.companyId == id(1) && isClosed(it) == closed }.sortedByDescending { it.id }
                val page = query("page")?.toInt() ?: 0
                val size = query("size")?.toInt() ?: 10
                server.ok(
                    mapOf(
                        "content" to list.drop(page * size).take(size).map { workOrderJson(it) }, "page" to page, "size" to size,
                        "totalElements" to list.size, "totalPages" to (list.size + size - 1) / size
                    )
                )
            }
            matches("GET", "schedules", "*") -> schedules[id(1)]?.let { server.ok(scheduleJson(it)) } ?: server.error("No schedule", 404)
            matches("PUT", "schedules", "*", "status") -> schedules[id(1)]?.let {
                val status = query("status") ?: ""
                if (status !in allowedNext(it.status)) return server.error("A ${it.status} schedule cannot become $status")
                it.status = status
                server.ok(scheduleJson(it))
            } ?: server.error("No schedule", 404)
            matches("GET", "companies", "*", "schedules") -> {
                val day = query("date")
                server.ok(schedules.values.filter { s ->
                    !s.deleted && workOrders[s.workOrderId]?.companyId == id(1) &&
                        (day == null || DAY_FORMAT.format(s.startDateTime) == day)
                }.sortedBy { it.startDateTime }.map { scheduleJson(it) })
            }
            else -> null
        }
    }

    /** Notes, line items, assignees and days of a WorkOrderForm: days with deleted = true go, days with a scheduleId change, others are added. */
    @Suppress("UNCHECKED_CAST")
    private fun applyForm(workOrder: WorkOrder, form: Map<String, Any?>) {
        (form["notes"] as String?)?.let { workOrder.notes = it }
        (form["lineItems"] as List<Map<String, Any?>>?)?.let { workOrder.lineItems = it }
        (form["assignedIds"] as List<Number>?)?.let { workOrder.assignedIds = it.map { n -> n.toLong() }.toMutableList() }
        (form["scheduleForms"] as List<Map<String, Any?>>?).orEmpty().forEach { day ->
            val saved = (day["scheduleId"] as Number?)?.toLong()?.let { schedules[it] }
            val start = date(day["startDateTime"])
            val end = date(day["endDateTime"])
            val assigned = (day["assignedIds"] as List<Number>?).orEmpty().map { it.toLong() }.toMutableList()
            when {
                saved != null && day["deleted"] == true -> saved.deleted = true
                saved != null -> {
                    start?.let { saved.startDateTime = it }
                    end?.let { saved.endDateTime = it }
                    saved.assignedIds = assigned
                }
                start != null && day["deleted"] != true ->
                    addSchedule(workOrder, start, end ?: start, "JOB").assignedIds = assigned
            }
        }
    }

    private fun addSchedule(workOrder: WorkOrder, start: Date, end: Date, type: String) =
        Schedule(server.newId(), workOrder.id, start, end, type).also { schedules[it.id] = it }

    private fun userJson(user: User) = mapOf("userId" to user.userId, "companyId" to user.companyId, "name" to user.name)

    private fun usersJson(ids: List<Long>) = ids.mapNotNull { id -> users.firstOrNull { it.userId == id } }.map { userJson(it) }

    private fun scheduleLinkJson(s: Schedule) = mapOf(
        "id" to s.id, "status" to s.status, "startDateTime" to s.startDateTime, "endDateTime" to s.endDateTime,
        "deleted" to s.deleted, "scheduleType" to s.scheduleType
    )

    private fun workOrderJson(w: WorkOrder): Map<String, Any?> {
        val total = w.lineItems.sumOf { (it["amount"] as Number?)?.toDouble() ?: 0.0 }
        return mapOf(
            "id" to w.id, "workOrderNumber" to w.id.toString(), "companyId" to w.companyId, "proJobId" to w.proJobId,
            "name" to w.name, "location" to w.location, "mobileNumber" to w.mobileNumber, "notes" to w.notes,
            "status" to w.status, "createdOn" to w.createdOn,
            "schedules" to schedulesOf(w).map { scheduleLinkJson(it) }, "lineItems" to w.lineItems,
            "assignedUsers" to usersJson(w.assignedIds),
            "calculation" to mapOf("subTotal" to total, "discount" to 0.0, "total" to total),
            "service" to mapOf("name" to w.serviceName, "bookingFlow" to w.bookingFlow),
            "bookingVisitingCharges" to w.bookingVisitingCharges
        )
    }

    private fun miniJson(w: WorkOrder, s: Schedule?) = mapOf(
        "id" to w.id, "companyId" to w.companyId, "customerName" to w.name, "createdOn" to w.createdOn,
        "scheduledOn" to s?.startDateTime, "latestScheduleStartTime" to s?.startDateTime, "status" to w.status,
        "serviceName" to w.serviceName, "location" to w.location,
        "totalAmount" to w.lineItems.sumOf { (it["amount"] as Number?)?.toDouble() ?: 0.0 }.toLong(),
        "scheduleType" to s?.scheduleType, "isReported" to w.reported
    )

    private fun scheduleJson(s: Schedule): Map<String, Any?> {
        val workOrder = workOrders.getValue(s.workOrderId)
        return mapOf(
            "id" to s.id, "title" to (workOrder.serviceName ?: s.scheduleType), "startDateTime" to s.startDateTime,
            "endDateTime" to s.endDateTime, "status" to s.status, "scheduleType" to s.scheduleType,
            "assignedUsers" to usersJson(s.assignedIds), "workOrder" to workOrderJson(workOrder)
        )
    }

    companion object {
        const val DAY = 24 * 60 * 60 * 1000L
        val DAY_FORMAT = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH)

        /** The day of [date] at [hour]:00. */
        fun at(date: Date, hour: Int): Date = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.time

        private fun date(value: Any?): Date? = (value as String?)?.let { Rfc3339DateJsonAdapter().fromJsonValue(it) }
    }
}

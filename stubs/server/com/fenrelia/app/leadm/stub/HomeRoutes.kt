// Stands in for the backend API's home, dashboard, leads, projects endpoints (part of the stand-in server ApiServer).
package com.fenrelia.app.leadm.stub

import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.Statistics
import com.fenrelia.app.leadm.data.remote.model.UserProPayment
import com.fenrelia.app.leadm.data.remote.model.UserRequest
import okhttp3.mockwebserver.MockResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Projects (leads and jobs) of the companies: their statuses, quotes, schedule dates, reports,
 * logged actions, review requests, payment requests and uploaded images, all in memory. The lead and
 * appointment lists are computed from the projects held; the dashboard's counts from the lists its tiles open.
 */
class HomeRoutes(val server: ApiServer) : Routes {
    /** An image uploaded for a company's service. */
    class Image(val companyId: Long, val serviceId: Long, val name: String)

    val projects = LinkedHashMap<Long, Project>()
    val actions = mutableListOf<Pair<Long, String>>()
    val reviewRequests = mutableListOf<Long>()
    val paymentRequests = HashMap<Long, MutableList<UserProPayment>>()
    val images = mutableListOf<Image>()

    // --- seeding (tests) ---

    /** Stores a lead of [companyId] (with its customer's request) and returns it with its new id. */
    fun seedProject(
        companyId: Long, customerName: String = "Asha Rao", mobileNumber: String = "9876543210",
        service: String = "Painting", location: String = "12 MG Road, Bengaluru", status: String = "Open",
        leadType: String = "PAID_LEAD", createdOn: Date = Date(), quoteAmount: Double? = null, scheduleDate: Date? = null,
        connectionType: String? = null, serviceId: Long = 7
    ): Project = add(Project(
        companyId = companyId, customerName = customerName, mobileNumber = mobileNumber, serviceName = service, serviceId = serviceId,
        location = location, status = status, leadType = leadType, createdOn = createdOn, quoteAmount = quoteAmount,
        scheduleDate = scheduleDate, connectionType = connectionType,
        request = UserRequest(id = server.newId(), companyId = companyId, customerName = customerName,
            mobileNumber = mobileNumber, service = service, serviceId = serviceId, location = location, createdOn = createdOn)
    ))

    /** Keeps [project] (giving it an id when it has none), e.g. a lead just bought. */
    @Synchronized
    fun add(project: Project): Project {
        if (project.id == null) project.id = server.newId()
        if (project.status == null) project.status = "Open"
        if (project.createdOn == null) project.createdOn = Date()
        project.request?.let {
            if (project.customerName == null) project.customerName = it.customerName
            if (project.mobileNumber == null) project.mobileNumber = it.mobileNumber
            if (project.serviceName == null) project.serviceName = it.service
            if (project.location == null) project.location = it.location
        }
        projects[project.id!!] = project
        return project
    }

    // --- rules ---

    /** The lead tab a status belongs to. */
    fun tabOf(status: String?): String = when (status) {
        "Open", "Pending" -> "Open"
        "Followup", "Interested", "Call back" -> "Followup"
        "Scheduled", "Started", "Hold" -> "Appointment"
        else -> "Closed"
    }

    private fun isClosed(p: Project) = tabOf(p.status) == "Closed"

    /** Days from today to the day of [date] (0 today, 1 tomorrow, negative in the past). */
    private fun dayOffset(date: Date): Int {
        fun day(d: Date) = Calendar.getInstance().apply {
            time = d; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return ((day(date) - day(Date())) / 86_400_000L).toInt()
    }

    private fun scheduled(companyId: Long) =
        projects.values.filter { it.companyId == companyId && it.scheduleDate != null && !isClosed(it) }

    fun statistics(companyId: Long): Statistics {
        fun count(scheduleType: String, dateType: String) = server.workOrders.filter(companyId, scheduleType, dateType).size.toLong()
        return Statistics(
            totalJobsToday = count("JOB", "TODAY"), totalVisitsToday = count("VISIT", "TODAY"), totalFollowupsToday = count("FOLLOWUP", "TODAY"),
            totalJobsTomorrow = count("JOB", "TOMORROW"), totalVisitsTomorrow = count("VISIT", "TOMORROW"),
            totalFollowupsTomorrow = count("FOLLOWUP", "TOMORROW"),
            totalUpcoming = count("ALL", "UPCOMING"), totalOverDue = count("ALL", "OVERDUE"), totalClosed = count("ALL", "CLOSED"),
            totalWorkOrderOpportunities = server.workOrders.openFor(companyId).size.toLong(),
            totalAllLeads = projects.values.count { it.companyId == companyId }.toLong()
        )
    }

    private fun appointments(companyId: Long, type: String) = scheduled(companyId).filter {
        val offset = dayOffset(it.scheduleDate!!)
        when (type) {
            "Overdue" -> offset < 0
            "Upcoming" -> offset > 0
            else -> offset == 0
        }
    }.sortedBy { it.scheduleDate }

    @Synchronized
    override fun handle(call: ApiCall): MockResponse? = when {
        call.matches("GET", "companies", "*", "statistics") -> server.ok(statistics(call.id(1)))
        call.matches("GET", "companies", "*", "projects") -> {
            val status = call.query("status")
            server.ok(projects.values.filter { it.companyId == call.id(1) && (status == null || tabOf(it.status) == status) }.reversed())
        }
        call.matches("GET", "companies", "*", "appointments") -> server.ok(appointments(call.id(1), call.query("type") ?: "Present"))
        call.matches("GET", "projects", "*") -> projects[call.id(1)]?.let { server.ok(it) } ?: server.error("Project not found", 404)
        call.matches("GET", "projects", "*", "payments") -> server.ok(paymentRequests[call.id(1)].orEmpty())
        call.segments.firstOrNull() == "projects" && call.segments.size == 3 ->
            projects[call.id(1)]?.let { act(it, call) } ?: server.error("Project not found", 404)
        call.matches("POST", "companies", "*", "services", "*", "images") -> {
            val names = Regex("filename=\"([^\"]+)\"").findAll(call.bodyText).map { it.groupValues[1] }.toList()
            if (names.isEmpty()) server.error("No images received")
            else {
                names.forEach { images.add(Image(call.id(1), call.id(3), it)) }
                server.ok("${names.size} images uploaded")
            }
        }
        else -> null
    }

    private fun act(project: Project, call: ApiCall): MockResponse? = when {
        call.matches("POST", "projects", "*", "actions") -> {
            actions.add(project.id!! to (call.query("action") ?: ""))
            server.ok("Logged")
        }
        call.matches("PUT", "projects", "*", "status") -> {
            val status = call.query("status")
            if (status.isNullOrBlank()) server.error("Status is required")
            else {
                project.status = status
                server.ok(status)
            }
        }
        call.matches("PUT", "projects", "*", "quote") -> {
            val amount = call.query("amount")?.toDoubleOrNull()
            val unit = call.query("unit")
            if (amount == null || unit.isNullOrBlank()) server.error("Quote amount and unit are required")
            else {
                project.quoteAmount = amount
                project.quoteUnit = unit
                server.ok("Quote updated")
            }
        }
        call.matches("PUT", "projects", "*", "schedule") -> {
            val date = call.query("scheduleDate")?.let { text ->
                listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull {
                    runCatching { SimpleDateFormat(it, Locale.ENGLISH).parse(text) }.getOrNull()
                }
            }
            if (date == null) server.error("A schedule date is required")
            else {
                project.scheduleDate = date
                project.connectionType = call.query("connectionType")
                project.status = "Scheduled"
                server.ok("Scheduled")
            }
        }
        call.matches("POST", "projects", "*", "report") -> report(project, call)
        call.matches("POST", "projects", "*", "review-request") -> {
            reviewRequests.add(project.id!!)
            server.ok("Review requested")
        }
        call.matches("POST", "projects", "*", "payment-request") -> {
            val amount = call.query("amount")?.toDoubleOrNull()
            if (amount == null || amount <= 0) server.error("Payment amount is required")
            else {
                val payment = UserProPayment(server.newId(), amount, "REQUESTED", Date())
                paymentRequests.getOrPut(project.id!!) { mutableListOf() }.add(payment)
                server.ok("Payment requested")
            }
        }
        else -> null
    }

    /** A paid lead can be reported once, within 3 days of its creation. */
    private fun report(project: Project, call: ApiCall): MockResponse {
        if (project.reported == true) return server.error("Job has already been be reported.")
        if (Date().time - (project.createdOn?.time ?: 0L) > 3 * 86_400_000L) return server.error("Job cannot be reported after 3 days.")
        val type = call.json?.get("reportType") as String?
        if (type.isNullOrBlank()) return server.error("A report reason is required")
        project.reported = true
        project.reportMessage = listOfNotNull(type, (call.json?.get("message") as String?)?.takeIf { it.isNotBlank() }).joinToString(": ")
        return server.ok("Reported")
    }
}

package com.fenrelia.app.leadm.workorder

import androidx.recyclerview.widget.RecyclerView
import com.applandeo.materialcalendarview.CalendarView
import com.fenrelia.app.leadm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The rules the work-order jobs rest on: the order of a schedule's statuses, the list filters, the days sent on edit. */
class WorkOrderRulesTest : WorkOrderTestBase() {

    @Test
    fun aScheduleCannotSkipAStepButCanBeCancelledOrRestarted() {
        val workOrder = routes.seedWorkOrder(companyId, "Asha Rao", listOf(day(0), day(1)))
        val (first, second) = routes.schedulesOf(workOrder)
        openSchedules(first.id)
        waitForText("Pending")
        assertTrue(has(R.id.goForVisit))
        assertFalse(has(R.id.markScheduleComplete) || has(R.id.startJob) || has(R.id.reachedDestination))

        first.status = "COMPLETED"
        openSchedules(first.id)
        waitForText("Completed")
        view<android.view.View>(R.id.scheduleCompleted).performClick()
        idle()
        clickText("Yes")
        waitFor(what = "the restart") { first.status == "IN_PROGRESS" }

        openSchedules(second.id)
        waitForText("Pending")
        click(R.id.moreActions)
        click(R.id.cancelSchedule)
        clickText("Yes")
        waitFor(what = "the cancellation") { second.status == "CANCELLED" }
        assertTrue(has(R.id.scheduleCancelled))
    }

    @Test
    fun eachDashboardListReturnsItsWorkOrders() {
        routes.seedWorkOrder(companyId, "Job Today", listOf(day(0)))
        routes.seedWorkOrder(companyId, "Visit Tomorrow", listOf(day(1)), scheduleType = "VISIT")
        routes.seedWorkOrder(companyId, "Followup Today", listOf(day(0)), scheduleType = "FOLLOWUP")
        routes.seedWorkOrder(companyId, "Overdue Job", listOf(day(-1)))
        routes.seedWorkOrder(companyId, "Later Job", listOf(day(3)))
        routes.seedWorkOrder(companyId, "Closed Job", listOf(day(0)), status = "COMPLETED")
        routes.seedWorkOrder(99, "Other Company", listOf(day(0)))
        val expected = mapOf(
            "LIST_JOBS_TODAY" to setOf("Job Today"),
            "LIST_VISITS_TOMORROW" to setOf("Visit Tomorrow"),
            "LIST_FOLLOWUPS_TODAY" to setOf("Followup Today"),
            "LIST_JOBS_TOMORROW" to emptySet(),
            "LIST_OVERDUE" to setOf("Overdue Job"),
            "LIST_UPCOMING" to setOf("Visit Tomorrow", "Later Job"),
            "LIST_CLOSED" to setOf("Closed Job")
        )
        expected.forEach { (extra, names) ->
            val before = server.receivedOn("GET", "companies/5/workorders/filter").size
            openWorkOrders(extra)
            waitFor(what = "$extra") { server.receivedOn("GET", "companies/5/workorders/filter").size > before && !view<com.fenrelia.app.leadm.presentation.ui.snackbar.FixedSwipeRefreshLayout>(R.id.workorder_swiperefreshlayout).isRefreshing }
            val shown = rows(R.id.workorder_recyclerview).filter { it in expected.values.flatten() || it == "Other Company" }.toSet()
            assertEquals(extra, names, shown)
        }
    }

    @Test
    fun editingAWorkOrderKeepsTheSavedDaysDeletesTheUnselectedAndAddsTheNew() {
        val workOrder = routes.seedWorkOrder(companyId, "Asha Rao", listOf(day(2), day(3)))
        val (kept, dropped) = routes.schedulesOf(workOrder)
        openWorkOrders(workOrderId = workOrder.id)
        waitForText("JOBID-${workOrder.id}")
        click(R.id.btnReschedule)
        waitFor(what = "the saved days on the calendar") { has(R.id.calender) && view<CalendarView>(R.id.calender).selectedDates.size >= 2 }
        val days = view<CalendarView>(R.id.calender).selectedDates.map { it.get(Calendar.DAY_OF_YEAR) }.toSet()
        assertEquals(setOf(day(2), day(3)).map { calendarOf(it).get(Calendar.DAY_OF_YEAR) }.toSet(), days)

        view<CalendarView>(R.id.calender).selectedDates = listOf(calendarOf(day(2)), calendarOf(day(5)))
        click(R.id.btn_save)
        waitFor(what = "the update") { server.receivedOn("PUT", "workorders/${workOrder.id}").isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val forms = server.receivedOn("PUT", "workorders/${workOrder.id}").single().json!!["scheduleForms"] as List<Map<String, Any?>>
        assertEquals(3, forms.size)
        assertEquals(kept.id.toDouble(), forms.single { it["deleted"] != true && it["scheduleId"] != null }["scheduleId"])
        assertEquals(dropped.id.toDouble(), forms.single { it["deleted"] == true }["scheduleId"])
        assertEquals(1, forms.count { it["scheduleId"] == null })
        waitFor(what = "the detail again") { has(R.id.btnMoreAction) }
        assertTrue(dropped.deleted)
        assertEquals(listOf(day(2), day(5)), routes.schedulesOf(workOrder).filter { !it.deleted }.map { it.startDateTime })
    }
}

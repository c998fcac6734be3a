/*
 * Runs the work-order and schedule screens against the test server's work-order routes and checks
 * both what the screens show and what the server received. Each test seeds records through routes,
 * opens a screen with the base class's helpers, then changes a seeded record directly, by setting
 * a status or removing the order from routes.workOrders, to stand for a change made elsewhere. A
 * removed order makes the screen's next load or save show the generic error until it is put back
 * under the same id. Asserts that follow a click wait first, as the requests behind it finish
 * later.
 */
package com.fenrelia.app.leadm.workorder

import com.applandeo.materialcalendarview.CalendarView
import com.fenrelia.app.leadm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** The rules the work-order jobs rest on: the order of a schedule's statuses (and the server's reason when one is refused), the days sent on edit, a failed load or save of the form. */
class WorkOrderRulesTest : WorkOrderTestBase() {

    @Test
    fun aScheduleOffersOnlyItsNextStepShowsTheServersRefusalAndCanBeCancelled() {
        // One schedule is made per day given; the destructuring below takes the two.
        val workOrder = routes.seedWorkOrder(companyId, "Asha Rao", listOf(day(0), day(1)))
        val (first, second) = routes.schedulesOf(workOrder)
        openSchedules(first.id)
        waitForText("Pending")
        // A Pending schedule offers only the step of setting out; completing, starting and
        // arriving are not offered yet.
        assertTrue(has(R.id.goForVisit))
        assertFalse(has(R.id.markScheduleComplete) || has(R.id.startJob) || has(R.id.reachedDestination))
        first.status = "CANCELLED" // meanwhile, elsewhere
        // The screen still shows Pending, so it asks to move to COMMUTE, which the server now
        // refuses from CANCELLED.
        click(R.id.goForVisit)
        waitForText("A CANCELLED schedule cannot become COMMUTE") // the server's reason, not the HTTP one
        // A refused step leaves the record unchanged.
        assertEquals("CANCELLED", first.status)
        clickText("OK")

        openSchedules(second.id)
        waitForText("Pending")
        // Cancelling sits behind the more-actions menu and a confirmation.
        click(R.id.moreActions)
        click(R.id.cancelSchedule)
        clickText("Yes")
        // The cancel request finishes after the click, so the record is polled.
        waitFor(what = "the cancellation") { second.status == "CANCELLED" }
        assertTrue(has(R.id.scheduleCancelled))
    }

    @Test
    fun theEditFormLoadsAndSavesAgainAfterAFailure() {
        // The seeded user gives the team picker a member to list.
        routes.seedUser(companyId, "Ravi")
        val workOrder = routes.seedWorkOrder(companyId, "Kiran Rao", listOf(day(2)))
        openWorkOrders(workOrderId = workOrder.id)
        // The order's job label on the detail means the detail's own load is done before the order
        // is removed.
        waitForText("JOBID-${workOrder.id}")
        routes.workOrders.remove(workOrder.id) // meanwhile, elsewhere
        // Rescheduling opens the edit form, whose load of the removed order fails.
        click(R.id.btnReschedule)
        waitForText("Something went wrong")
        clickText("OK")
        // Put back under the same id, so later loads and saves find it.
        routes.workOrders[workOrder.id] = workOrder
        // back from the team picker, the form asks for the order again
        click(R.id.addSupervisorBtn)
        waitForText("Ravi")
        // btnSave is the picker's button; the form's own is btn_save.
        click(R.id.btnSave)
        // The name shows the form was filled by this later load, not left empty from the failed
        // one.
        waitFor(what = "the form with the order") { has(R.id.btn_save) && text(R.id.tvName) == "Kiran Rao" }

        // Removed again, so this save's PUT fails.
        routes.workOrders.remove(workOrder.id)
        click(R.id.btn_save)
        waitForText("Something went wrong")
        clickText("OK")
        routes.workOrders[workOrder.id] = workOrder
        // A failed save leaves the button enabled for another try.
        assertTrue(view<android.view.View>(R.id.btn_save).isEnabled)
        click(R.id.btn_save)
        // Two PUTs, since the failed one was recorded too; the form's button going away means the
        // form closed after the save.
        waitFor(what = "the saved order") { server.receivedOn("PUT", "workorders/${workOrder.id}").size == 2 && !has(R.id.btn_save) }
    }

    @Test
    fun editingAWorkOrderKeepsTheSavedDaysDeletesTheUnselectedAndAddsTheNew() {
        routes.seedUser(companyId, "Ravi")
        val workOrder = routes.seedWorkOrder(companyId, "Asha Rao", listOf(day(2), day(3)))
        val (kept, dropped) = routes.schedulesOf(workOrder)
        openWorkOrders(workOrderId = workOrder.id)
        waitForText("JOBID-${workOrder.id}")
        click(R.id.btnReschedule)
        // The detail already fetched the order once, so a second GET is the form's own; no dialog
        // means it did not fail.
        waitFor(what = "the form's own load") { server.receivedOn("GET", "workorders/${workOrder.id}").size >= 2 && dialogs().isEmpty() }
        // the form is filled again on the way back from the team picker
        click(R.id.addSupervisorBtn)
        waitForText("Ravi")
        clickText("Ravi")
        click(R.id.btnSave)
        waitFor(what = "the form again") { has(R.id.btn_save) }
        // Only the day of year is compared, so the time the calendar keeps on a selected date
        // doesn't matter.
        val days = view<CalendarView>(R.id.calender).selectedDates.map { it.get(Calendar.DAY_OF_YEAR) }
        assertEquals(listOf(day(2), day(3)).map { calendarOf(it).get(Calendar.DAY_OF_YEAR) }, days)

        // Tapping a selected day clears it and tapping a free day selects it, leaving days 2 and
        // 5.
        tapDay(R.id.calender, day(3))
        tapDay(R.id.calender, day(5))
        click(R.id.btn_save)
        waitFor(what = "the update") { server.receivedOn("PUT", "workorders/${workOrder.id}").isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val forms = server.receivedOn("PUT", "workorders/${workOrder.id}").single().json!!["scheduleForms"] as List<Map<String, Any?>>
        // Three entries: the kept schedule by id, the dropped one by id with deleted true, and the
        // new day with no id.
        assertEquals(3, forms.size)
        assertEquals(kept.id.toDouble(), forms.single { it["deleted"] != true && it["scheduleId"] != null }["scheduleId"])
        assertEquals(dropped.id.toDouble(), forms.single { it["deleted"] == true }["scheduleId"])
        assertEquals(1, forms.count { it["scheduleId"] == null })
        // The form closes back to the detail once the update succeeds.
        waitFor(what = "the detail again") { has(R.id.btnMoreAction) }
        assertTrue(dropped.deleted)
        // Among the undeleted schedules, the kept day comes first and the new one second.
        assertEquals(listOf(day(2), day(5)), routes.schedulesOf(workOrder).filter { !it.deleted }.map { it.startDateTime })
    }
}

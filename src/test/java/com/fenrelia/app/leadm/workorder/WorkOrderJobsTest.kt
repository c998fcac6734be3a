/*
 * Covers work orders and schedules, each test entering from the intent or menu item the app uses.
 * Work orders and their schedules are seeded through routes for the base's company. The tests then
 * check both the screen and the requests the server received, including query parameters such as
 * page and date. The Home-based tests store a session through a throwaway ScheduleActivity and
 * start Home. Schedule progress is read from the drawn icons' colour rather than from view state.
 */
package com.fenrelia.app.leadm.workorder

import androidx.recyclerview.widget.RecyclerView
import com.applandeo.materialcalendarview.CalendarView
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Activity
import android.content.Intent
import app.model.AuthToken
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.fenrelia.app.leadm.stub.AuthRoutes

/** J25-J29: work orders and schedules, each from the intent the app sends, against the stand-in server. */
class WorkOrderJobsTest : WorkOrderTestBase() {

    @Test
    fun j25_listsPendingWorkOrdersPageByPageAndTheDashboardTileLists() {
        (1..12).forEach { routes.seedWorkOrder(companyId, "Customer $it", listOf(day(1))) }
        routes.seedWorkOrder(companyId, "Asha Rao", listOf(day(0)))
        routes.seedWorkOrder(companyId, "Done Das", listOf(day(-2)), status = "COMPLETED")

        openWorkOrders()
        waitFor(what = "the first page") { view<RecyclerView>(R.id.workorder_recyclerview).adapter!!.itemCount == 10 }
        assertTrue(texts().containsAll(listOf("Pending", "Closed", "Asha Rao")))
        // Pages are numbered from zero: the first request asks for page 0.
        assertEquals("0", server.receivedOn("GET", "companies/5/workorders").last().query("page"))
        // Scrolling to the tenth item loads page 1, which brings the list to 10 + 3 = 13.
        view<RecyclerView>(R.id.workorder_recyclerview).scrollToPosition(9)
        waitFor(what = "the second page") { view<RecyclerView>(R.id.workorder_recyclerview).adapter!!.itemCount == 13 }
        assertEquals("1", server.receivedOn("GET", "companies/5/workorders").last().query("page"))

        // The today tile uses the filter request, so only today's order is listed.
        openWorkOrders("LIST_JOBS_TODAY")
        waitForText("Asha Rao")
        assertEquals(1, view<RecyclerView>(R.id.workorder_recyclerview).adapter!!.itemCount)
        val call = server.receivedOn("GET", "companies/5/workorders/filter").last()
        assertEquals("JOB" to "TODAY", call.query("scheduleType") to call.query("dateType"))
    }

    @Test
    fun j26_createsAWorkOrderFromAProjectWithDaysTimesAndTeam() {
        routes.seedUser(companyId, "Ravi")
        routes.seedUser(companyId, "Sita")
        val project = server.home.seedProject(companyId, customerName = "Asha Rao", location = "Pune", quoteAmount = 1500.0)
        // A project with an empty package list, so its line item has to come from elsewhere; the
        // save is expected to carry one named Painting.
        project.proJobPackageDTOS = mutableListOf() // quoted, with no package
        WorkOrderActivity.setProject(project)
        WorkOrderActivity.setCompanyId(companyId)
        launch(android.content.Intent(app, WorkOrderActivity::class.java))
        waitFor(what = "the form") { has(R.id.btn_save) }
        assertEquals("Asha Rao", text(R.id.tvName))
        // A new form starts at 09:00 AM.
        assertEquals("09:00 AM", text(R.id.startTime))

        click(R.id.addSupervisorBtn)
        waitForText("Sita")
        clickText("Ravi")
        click(R.id.btnSave)
        waitFor(what = "the form again") { has(R.id.btn_save) }
        assertEquals("Ravi", text(R.id.tvSupervisorName))
        // The day is set directly on the calendar view instead of being tapped.
        view<CalendarView>(R.id.calender).selectedDates = listOf(calendarOf(day(2)))

        click(R.id.btn_save)
        waitFor(what = "the saved work order") { routes.workOrders.isNotEmpty() }
        val saved = routes.workOrders.values.single()
        assertEquals(listOf("Asha Rao", "Pune", project.id), listOf(saved.name, saved.location, saved.proJobId))
        assertEquals(listOf(day(2)), routes.schedulesOf(saved).map { it.startDateTime })
        // The saved assignee ids are mapped back to user names: only the picked supervisor.
        assertEquals(listOf("Ravi"), saved.assignedIds.map { id -> routes.users.first { it.userId == id }.name })
        assertEquals("Painting", saved.lineItems.single()["name"])
        // After saving, the app opens the new work order, passing its id in "workOrderId".
        val next = followStartedActivity()
        assertEquals(saved.id, next.intent.getLongExtra("workOrderId", -1))
        waitForText("Asha Rao")

        // the form is done with the project: a dashboard tile now opens its list, not the form again
        openWorkOrders("LIST_UPCOMING")
        waitFor(what = "the upcoming list") { has(R.id.workorder_recyclerview) }
        waitForText("Asha Rao")
    }

    @Test
    fun j27_showsAWorkOrderChangesItsStatusCancelsItAndOpensASchedule() {
        val workOrder = routes.seedWorkOrder(companyId, "Asha Rao", listOf(day(1)), lineItems = listOf(paintingItem()))
        openWorkOrders(workOrderId = workOrder.id)
        waitForText("JOBID-${workOrder.id}")
        // The amount shows with no space after the rupee sign and one decimal place.
        assertTrue(texts().containsAll(listOf("Asha Rao", "Painting", "₹1500.0")))

        click(R.id.btnStartJob)
        waitFor(what = "the status change") { workOrder.status == "IN_PROGRESS" }
        // Once the order is in progress, its screen offers mark-completed.
        waitFor(what = "mark completed") { has(R.id.btnMarkCompleted) }

        click(R.id.btnMoreAction)
        clickText("Cancel work order")
        clickText("Customer cancelled")
        click(R.id.submitButton)
        waitFor(what = "the cancellation") { workOrder.status == "CANCELLATION_REQUESTED" }
        // The cancellation is stored with the chosen reason under "reason".
        assertEquals("Customer cancelled", workOrder.cancellation?.get("reason"))

        click(R.id.btnMoreAction)
        clickText("Report work order")
        clickText("Payment not received")
        click(R.id.submitButton)
        waitFor(what = "the report") { workOrder.reported }
        assertEquals("Payment not received", workOrder.report?.get("reportType"))

        view<RecyclerView>(R.id.lineitemslink_recyclerview).getChildAt(0).findViewById<android.view.View>(R.id.ivDelete)!!.performClick()
        // Deleting the only line item empties the list and makes the screen fetch the order again,
        // so at least two GETs arrive.
        waitFor(what = "the line items replaced") { workOrder.lineItems.isEmpty() && server.receivedOn("GET", "workorders/${workOrder.id}").size >= 2 }

        val list = view<RecyclerView>(R.id.schedulelink_recyclerview)
        list.getChildAt(0).performClick()
        val intent = nextStartedIntent()!!
        assertEquals(ScheduleActivity::class.java.name, intent.component?.className)
        // A schedule row opens ScheduleActivity with that schedule's id.
        assertEquals(routes.schedulesOf(workOrder).single().id, intent.getLongExtra("scheduleId", -1))
    }

    @Test
    fun j28_listsTheCompanysSchedulesAndThoseOfTheChosenDay() {
        routes.seedWorkOrder(companyId, "Today Tom", listOf(day(0)))
        routes.seedWorkOrder(companyId, "Later Lia", listOf(day(3)), scheduleType = "VISIT")
        // An order for another company, which must never show in this company's schedules.
        routes.seedWorkOrder(99, "Other Company", listOf(day(0)))
        openSchedules()
        waitForText("Later Lia")
        assertTrue(texts().contains("Today Tom"))
        assertTrue(!texts().contains("Other Company"))

        click(R.id.fab)
        // The fab requests the schedules with a date query, and then only today's order is shown.
        waitFor(what = "the day's schedules") { server.receivedOn("GET", "companies/5/schedules").any { it.query("date") != null } }
        waitForText("Today Tom")
        assertTrue(!texts().contains("Later Lia"))
    }

    @Test
    fun j29_movesAScheduleFromHomeThroughItsStatusesShowingEachStepDoneAndOpensItsWorkOrder() {
        val signedIn = server.auth.seedSignedInUser()
        val id = signedIn.company.id!!
        val workOrder = routes.seedWorkOrder(id, "Asha Rao", listOf(day(0)))
        // A second order for today, used later to show that each schedule draws its own steps.
        routes.seedWorkOrder(id, "Bina Das", listOf(day(0)))
        val schedule = routes.schedulesOf(workOrder).single()
        startHome(signedIn)
        // Waits for Home to load its company's statistics before the menu is used.
        waitFor(what = "the dashboard's company") { server.receivedOn("GET", "companies/$id/statistics").isNotEmpty() }
        pickMenuItem("Schedules")
        followStartedActivity()
        clickText("Asha Rao")
        waitForAnswers("the schedule's answers") { texts().contains("Pending") }
        assertTrue(texts().contains("JOBID-${workOrder.id}"))
        // A pending schedule shows only the first of its five steps as done.
        assertEquals(1, stepsShownDone())

        // each step waits for the screen to show the server's answer before the next one is sent
        click(R.id.goForVisit)
        waitFor(what = "COMMUTE") { schedule.status == "COMMUTE" }
        waitForText("Commute")
        assertEquals(2, stepsShownDone())
        click(R.id.reachedDestination)
        waitFor(what = "LOCATION_REACHED") { schedule.status == "LOCATION_REACHED" }
        waitForText("Reached location")
        assertEquals(3, stepsShownDone())
        assertTrue(has(R.id.startJob))
        click(R.id.startJob)
        waitFor(what = "IN_PROGRESS") { schedule.status == "IN_PROGRESS" }
        waitForText("In progress")
        assertEquals(4, stepsShownDone())
        click(R.id.markScheduleComplete)
        waitFor(what = "COMPLETED") { schedule.status == "COMPLETED" }
        waitForText("Completed")
        assertEquals(5, stepsShownDone())
        assertTrue(has(R.id.scheduleCompleted))

        // reopened, the schedule shows the same; another schedule shows its own steps
        activity.onBackPressed()
        clickText("Bina Das")
        waitForAnswers("the other schedule's answers") { texts().contains("Pending") }
        assertEquals(1, stepsShownDone())
        activity.onBackPressed()
        clickText("Asha Rao")
        waitForAnswers("the schedule's answers again") { texts().contains("Completed") }
        assertEquals(5, stepsShownDone())
        // the completed control restarts the schedule
        click(R.id.scheduleCompleted)
        clickText("Yes")
        waitFor(what = "IN_PROGRESS again") { schedule.status == "IN_PROGRESS" }
        assertTrue(has(R.id.markScheduleComplete) && !has(R.id.scheduleCompleted))

        click(R.id.workOrder)
        val intent = nextStartedIntent()!!
        assertEquals(WorkOrderActivity::class.java.name, intent.component?.className)
        assertEquals(workOrder.id, intent.getLongExtra("workOrderId", -1))

        // The detail's own menu: "More" opens the more-actions sheet.
        pickMenuItem("More")
        assertTrue(dialogs().isNotEmpty())
    }

    /** How many of the detail's five progress icons show the "done" green, as drawn. */
    private fun stepsShownDone(): Int = listOf(R.id.calender, R.id.truck, R.id.location, R.id.time, R.id.completed).count {
        val icon = view<android.widget.ImageView>(it)
        val bitmap = android.graphics.Bitmap.createBitmap(icon.width, icon.height, android.graphics.Bitmap.Config.ARGB_8888)
        icon.draw(android.graphics.Canvas(bitmap))
        bitmap.getPixel(icon.width / 2, icon.height / 2) == app.getColor(R.color.badge_dark_green_text)
    }

    /** Home with the signed-in session stored, as after a sign-in. */
    private fun startHome(signedIn: AuthRoutes.SignedIn): Activity {
        // A ScheduleActivity is opened only for its session manager and finished once the token is
        // saved.
        val first = launch(Intent(app, ScheduleActivity::class.java)) as BaseActivity
        first.sessionManager.saveAuthToken(AuthToken(authToken = signedIn.token, user = signedIn.account.user(),
            companies = mutableListOf(signedIn.company.copy()), phoneNumber = signedIn.account.phone, name = signedIn.account.firstName))
        AuthenticationInterceptor.setAuthToken(signedIn.token)
        first.finish()
        idle()
        // Returns Home so a caller can make it the current activity again after following other
        // screens.
        return launch(Intent(app, HomeActivity::class.java))
    }

    @Test
    fun j28_homeSchedulesTabShowsPresentOverdueAndUpcomingAppointments() {
        val signedIn = server.auth.seedSignedInUser()
        val id = signedIn.company.id!!
        // Days 0, -2 and 3 fall under the Present, Overdue and Upcoming tabs, one customer for
        // each.
        server.home.seedProject(id, customerName = "Today Tom", status = "Scheduled", scheduleDate = day(0))
        server.home.seedProject(id, customerName = "Late Lia", status = "Scheduled", scheduleDate = day(-2))
        server.home.seedProject(id, customerName = "Next Ned", status = "Scheduled", scheduleDate = day(3))
        startHome(signedIn)
        click(R.id.schedulesFragment)
        waitForText("Today Tom")
        assertTrue(texts().containsAll(listOf("Present", "Overdue", "Upcoming")))
        clickText("Overdue")
        waitForText("Late Lia")
        clickText("Upcoming")
        waitForText("Next Ned")
        val calls = server.receivedOn("GET", "companies/$id/appointments")
        // Each tab sends its own appointments request, with the tab's name as "type".
        assertEquals(setOf("Present", "Overdue", "Upcoming"), calls.map { it.query("type") }.toSet())
    }

    @Test
    fun homeMenuOpensTheWorkOrderTabsTheSchedulesAndTheScheduledWorkOrders() {
        val signedIn = server.auth.seedSignedInUser()
        val id = signedIn.company.id!!
        routes.seedWorkOrder(id, "Asha Rao", listOf(day(0)))
        val home = startHome(signedIn)
        waitFor(what = "the dashboard's company") { server.receivedOn("GET", "companies/$id/statistics").isNotEmpty() }

        pickMenuItem("Work orders")
        followStartedActivity()
        waitForText("Asha Rao")
        assertTrue(texts().containsAll(listOf("Pending", "Closed")))

        // followStartedActivity made the opened screen current, so Home is made current again
        // before the next menu pick.
        activity = home
        pickMenuItem("Schedules")
        followStartedActivity()
        waitForText("Asha Rao")
        assertTrue(has(R.id.fab))

        activity = home
        pickMenuItem("Work order schedules")
        followStartedActivity()
        // This screen labels its tabs in upper case.
        assertTrue(texts().containsAll(listOf("OVERDUE", "TODAY", "UPCOMING")))
        clickText("TODAY")
        waitForText("Asha Rao")
    }
}

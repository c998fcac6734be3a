/*
 * Gives the work-order tests one company, dates counted in days from now, and ways to launch the
 * work-order and schedule screens and act on their lists and calendars. Dates go through
 * WorkOrderRoutes.at at hour 9, so a test's day(n) and the records it seeds with day(n) name the
 * same instant. Screens get their ids as intent extras, while the company is set on
 * WorkOrderActivity beforehand and, for schedules, through a signed-in session saved on a first
 * launch.
 */
package com.fenrelia.app.leadm.workorder

import android.content.Intent
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import app.model.AuthToken
import com.fenrelia.app.leadm.AppTest
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import com.fenrelia.app.leadm.presentation.ui.schedule.ScheduleActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.fenrelia.app.leadm.stub.WorkOrderRoutes
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** What the work-order tests share: the company, days relative to today, opening the screens the app opens. */
abstract class WorkOrderTestBase : AppTest() {
    /**
     * Every screen is opened under this id, so records seeded under it are the ones the screens
     * ask for.
     */
    val companyId = 5L
    /**
     * Read on each use rather than kept, so it always gives the current server's routes.
     */
    val routes: WorkOrderRoutes get() = server.workOrders

    /** Today plus [days] at 09:00. */
    fun day(days: Int): Date = WorkOrderRoutes.at(Date(System.currentTimeMillis() + days * WorkOrderRoutes.DAY), 9)

    /**
     * A Calendar in the default zone, for reading fields such as DAY_OF_YEAR.
     */
    fun calendarOf(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    /** Opens the work-order screen as the dashboard tiles / project / schedule screens do. */
    fun openWorkOrders(extra: String? = null, workOrderId: Long? = null) {
        // The company goes in before the launch, not as an extra.
        WorkOrderActivity.setCompanyId(companyId)
        val intent = Intent(app, WorkOrderActivity::class.java)
        // An extra's name is sent as a flag set to true.
        extra?.let { intent.putExtra(it, true) }
        workOrderId?.let { intent.putExtra("workOrderId", it) }
        launch(intent)
    }

    /** Opens the schedule screen signed in to the company (the session is set on a first screen, as sign-in does). */
    fun openSchedules(scheduleId: Long? = null) {
        // This first launch only provides a session manager to sign in on.
        launch(Intent(app, ScheduleActivity::class.java))
        (activity as BaseActivity).sessionManager.saveAuthToken(AuthToken(companies = mutableListOf(Company(id = companyId, name = "Acme"))))
        // Runs pending main-thread work before the second launch.
        idle()
        val intent = Intent(app, ScheduleActivity::class.java)
        scheduleId?.let { intent.putExtra("scheduleId", it) }
        launch(intent)
        waitForAnswers("the schedule screen's answers") // the detail asks for its schedule twice
    }

    /** The texts of the rows the list [listId] shows. */
    fun rows(listId: Int): List<String> {
        val list = view<RecyclerView>(listId)
        // Only children the list has laid out count; rows scrolled out of view are left out.
        return (0 until list.childCount).flatMap { textsIn(list.getChildAt(it)) }
    }

    /** Taps [date] on the calendar [calendarId], on the page of its month (the page a user swipes to). */
    fun tapDay(calendarId: Int, date: Date) {
        // In yyyyMMdd the first six characters give year and month, and all eight give the day.
        val day = SimpleDateFormat("yyyyMMdd")
        // The calendar holds one grid per month page; a page starts with at most six days of the
        // month before, so item 15 is at least the tenth of the page's own month and names that
        // month.
        val grid = allViews(view(calendarId)).filterIsInstance<GridView>()
            .first { day.format(it.getItemAtPosition(15)).take(6) == day.format(date).take(6) }
        val position = (0 until grid.count).first { day.format(grid.getItemAtPosition(it)) == day.format(date) }
        // getChildAt counts only the views on screen, hence the offset by firstVisiblePosition;
        // performItemClick calls the grid's item-click listener as a tap would.
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, 0)
        // So the selection is in place before the test reads or taps again.
        idle()
    }

    /**
     * One line item whose amount is quantity times rate: 1 × 1500 = 1500.
     */
    fun paintingItem() = mapOf<String, Any?>("name" to "Painting", "quantity" to 1.0, "rate" to 1500.0, "amount" to 1500.0)
}

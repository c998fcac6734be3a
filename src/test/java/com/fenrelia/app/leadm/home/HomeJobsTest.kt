/*
 * Follows each home-area job end to end, from the signed-in start screen or from the intent the
 * app would send, using HomeTestBase's helpers and the test server's home, work-order and auth
 * routes. Each test seeds what it needs on the server, then acts on the screens and checks both
 * what they show and which requests or state changes the server recorded. Intents the app starts
 * are read back with started() or followed into the next activity with follow(). The activity
 * property tracks the current screen, so a test that returns to an earlier one sets it again.
 */
package com.fenrelia.app.leadm.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.presentation.ui.projects.QuotationFragment
import com.fenrelia.app.leadm.presentation.ui.projects.RequestedPaymentFragment
import com.fenrelia.app.leadm.presentation.ui.projects.ScheduleJobFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

/** One test per job of the home area (J12-J20), from the app's start or the intent the app sends. */
class HomeJobsTest : HomeTestBase() {
    /**
     * A date offset days from now in the local calendar: day(0) is today and day(1) is tomorrow,
     * at the current time.
     */
    private fun day(offset: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time

    @Test
    fun j12_homeShowsTabsAndSwitchesCompanyFromTheMenu() {
        signedIn = server.auth.seedSignedInUser(phone)
        // A second company of the same account; picking it from the menu must fetch its statistics
        // and change the action bar title.
        val second = server.auth.addCompany(signedIn.account, "Beta Works")
        startSignedIn()
        assertTrue(texts().containsAll(listOf("Dashboard", "Requests", "Schedules", "Wallet", "More")))
        // The first company's statistics request shows the dashboard loaded for the seeded
        // company, "Acme Services".
        waitFor(what = "the first company's statistics") { calls("GET", "companies/$companyId/statistics").isNotEmpty() }
        assertEquals("Acme Services", (activity as AppCompatActivity).supportActionBar?.title)
        pickMenuItem("Beta Works")
        waitFor(what = "the second company's statistics") { calls("GET", "companies/${second.id}/statistics").isNotEmpty() }
        assertEquals("Beta Works", (activity as AppCompatActivity).supportActionBar?.title)
    }

    @Test
    fun j13_dashboardShowsStatisticsAndOpensTheLists() {
        signedIn = server.auth.seedSignedInUser(phone)
        server.workOrders.seedWorkOrder(companyId, "Asha Rao", listOf(day(0)))
        server.workOrders.seedWorkOrder(companyId, "Vikram Iyer", listOf(day(1)), scheduleType = "VISIT")
        server.workOrders.seedWorkOrder(companyId, "Meera Nair", listOf(day(1)), scheduleType = "FOLLOWUP")
        // This job is today's but belongs to another company, so it must not count in the first
        // company's statistics or appear in its list.
        server.workOrders.seedWorkOrder(server.auth.addCompany(signedIn.account, "Beta Works").id, "Other Company", listOf(day(0)))
        startSignedIn()
        // Today's job counts toward jobs today; tomorrow's VISIT and FOLLOWUP jobs each count once
        // in their own tomorrow counters.
        waitFor(what = "the statistics") { text(R.id.all_jobs_today) == "1" }
        assertEquals("1", text(R.id.all_visits_tomorrow))
        assertEquals("1", text(R.id.all_followups_tomorrow))
        assertEquals("0", text(R.id.allVisitsToday))
        assertEquals("All", text(R.id.all_leads))
        click(R.id.layout_open_jobs)
        // The tiles only start intents, read back with started(): open jobs sets
        // WORKORDER_OPPORTUNITES and all leads sets flag ALL_LEADS.
        assertTrue(started().getBooleanExtra("WORKORDER_OPPORTUNITES", false))
        click(R.id.layout_all_leads)
        assertEquals("ALL_LEADS", started().getStringExtra("flag"))
        click(R.id.layout_jobs_today)
        // Jobs today opens WorkOrderActivity with LIST_JOBS_TODAY, and the list shows only this
        // company's job for today.
        assertTrue(follow("WorkOrderActivity").intent.getBooleanExtra("LIST_JOBS_TODAY", false))
        waitForText("Asha Rao")
        assertTrue(texts().none { it == "Vikram Iyer" || it == "Meera Nair" || it == "Other Company" })
    }

    @Test
    fun j14_leadsInFourStatusTabsOpenTheProject() {
        signedIn = server.auth.seedSignedInUser(phone)
        val open = server.home.seedProject(companyId, customerName = "Asha Rao")
        server.home.seedProject(companyId, customerName = "Vikram Iyer", status = "Followup")
        startSignedIn()
        click(R.id.layout_all_leads)
        follow("LeadsActivity")
        val tabs = view<com.google.android.material.tabs.TabLayout>(R.id.tabs)
        // The first tab, NEW, requests status=Open, so the Followup lead stays out of it.
        assertEquals(listOf("NEW", "FOLLOWUP", "SCHEDULE", "CLOSED"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        waitForText("Asha Rao")
        assertTrue(texts().none { it == "Vikram Iyer" })
        assertEquals("Open", calls("GET", "companies/$companyId/projects").first().query("status"))
        clickText("Asha Rao")
        follow("ProjectActivity")
        // The project title shows the request id and the customer name.
        waitFor(what = "the lead") { text(R.id.titleText) == "Lead (#${open.request!!.id}) for Asha Rao" }
    }

    @Test
    fun j15_projectDetailShowsTheLead() {
        signedIn = server.auth.seedSignedInUser(phone)
        val lead = server.home.seedProject(companyId, quoteAmount = 1500.0)
        openLeads()
        tapLead("Asha Rao")
        // With a quote amount, the title adds it after two spaces. The package line reads quantity
        // X amount, and the project is fetched exactly once.
        assertEquals("Lead (#${lead.request!!.id}) for Asha Rao  for quotation amount \u20B91500.0", text(R.id.titleText))
        assertEquals("Painting", text(R.id.serviceNameText))
        assertEquals("12 MG Road, Bengaluru", text(R.id.locationText))
        assertEquals("Open", text(R.id.statusText))
        assertEquals("1 X 1500.0", text(R.id.packageQuantityText))
        assertEquals(1, calls("GET", "projects/${lead.id}").size)
    }

    @Test
    fun j16_callAndWhatsappTheCustomerMoveOpenToFollowup() {
        signedIn = server.auth.seedSignedInUser(phone)
        val lead = server.home.seedProject(companyId)
        openLeads()
        tapLead("Asha Rao")
        click(R.id.callCustomerButton)
        // Calling starts a tel: intent and posts ACTION_CALL_CUSTOMER, which moves the lead from
        // Open to Followup and reveals the WhatsApp button.
        assertEquals("tel:9876543210", started().data.toString())
        waitFor(what = "Followup") { project(lead.id).status == "Followup" && has(R.id.whatsappButton) }
        assertEquals("ACTION_CALL_CUSTOMER", calls("POST", "projects/${lead.id}/actions").single().query("action"))
        click(R.id.whatsappButton)
        assertTrue(started().data.toString().startsWith("https://wa.me/9876543210"))
        // WhatsApp opens a wa.me link and posts a second action.
        waitFor(what = "the WhatsApp action") { calls("POST", "projects/${lead.id}/actions").size == 2 }
    }

    @Test
    fun j17_quoteAndScheduleTheJob() {
        signedIn = server.auth.seedSignedInUser(phone)
        // An Interested lead is listed under the FOLLOWUP tab.
        val lead = server.home.seedProject(companyId, status = "Interested")
        openLeads()
        tapLead("Asha Rao", "FOLLOWUP")
        click(R.id.quoteButton)
        waitFor(what = "the quotation form") { shownFragment(R.id.project_nav_host_fragment) is QuotationFragment }
        type(R.id.tv_quote_amount, "2500")
        type(R.id.tv_select_quote_unit, "SQFT")
        click(R.id.btnSendQuote)
        waitFor(what = "the quote") { project(lead.id).quoteAmount == 2500.0 }
        assertEquals("SQFT", project(lead.id).quoteUnit)
        // Sending the quote stores amount and unit and opens an SMS to the customer.
        assertTrue(started().data.toString().startsWith("smsto:9876543210"))
        waitFor(what = "the detail screen") { has(R.id.scheduleJobButton) }
        click(R.id.scheduleJobButton)
        waitFor(what = "the schedule form") { shownFragment(R.id.project_nav_host_fragment) is ScheduleJobFragment }
        clickText("12:00 - 15:00")
        click(R.id.schedule_button)
        waitFor(what = "the schedule") { project(lead.id).status == "Scheduled" }
        assertEquals("SCHEDULED_JOB", project(lead.id).connectionType)
        // The 12:00 - 15:00 slot schedules at 12:00:00, marks the lead Scheduled and sets
        // connectionType SCHEDULED_JOB.
        assertTrue(calls("PUT", "projects/${lead.id}/schedule").single().query("scheduleDate")!!.endsWith("12:00:00"))
    }

    @Test
    fun j18_updateStatusCompleteAndCancel() {
        signedIn = server.auth.seedSignedInUser(phone)
        val job = server.home.seedProject(companyId, customerName = "Vikram Iyer", status = "Interested")
        val lead = server.home.seedProject(companyId)
        // The leads activity is kept so the test can act on it again after leaving the project
        // screen.
        val leads = openLeads()
        tapLead("Vikram Iyer", "FOLLOWUP")
        assertTrue(has(R.id.completeButton))
        click(R.id.updateStatusButton)
        chooseItem("Hold")
        clickText("OK")
        waitFor(what = "Hold") { project(job.id).status == "Hold" }
        click(R.id.completeButton)
        clickText("Yes")
        waitFor(what = "Completed") { project(job.id).status == "Completed" }
        waitForText("Your job has been completed.")
        activity.onBackPressed()
        // Back only finishes the project screen, so the helpers are pointed at the kept leads
        // screen again.
        activity = leads
        tapLead("Asha Rao")
        click(R.id.cancelButton)
        clickText("Yes")
        waitFor(what = "Cancelled") { project(lead.id).status == "Cancelled" }
        // A cancelled lead no longer shows the WhatsApp button.
        assertTrue(!has(R.id.whatsappButton))
    }

    @Test
    fun j19_uploadImagesRequestAReviewAndReportAPaidLead() {
        // Reuses a session and opens the project directly instead of signing in through the
        // screens.
        haveSession()
        val lead = server.home.seedProject(companyId)
        openProject(lead)
        click(R.id.uploadButton)
        val pick = started()
        assertEquals(Intent.ACTION_PICK, pick.action)
        // A small temp file stands in for the picked image; receiveResult delivers it to the
        // activity as the ACTION_PICK result.
        val image = java.io.File.createTempFile("site", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitFor(what = "the upload") { server.home.images.size == 1 }
        assertEquals(7L, server.home.images.single().serviceId)
        waitFor(what = "the upload toast") { lastToast() == "Images has been uploaded successfully." }
        click(R.id.requestReviewButton)
        waitFor(what = "the review request") { server.home.reviewRequests == listOf(lead.id) && has(R.id.moreActionButton) }
        click(R.id.moreActionButton)
        click(R.id.btnReport)
        view<RadioButton>(R.id.priceMismatchBtn).performClick()
        clickText("Send")
        // Reporting with the price-mismatch option stores reported with message "price", and the
        // lead also ends Cancelled.
        waitFor(what = "the report") { project(lead.id).reported == true }
        assertEquals("price", project(lead.id).reportMessage)
        waitFor(what = "Cancelled") { project(lead.id).status == "Cancelled" }
    }

    @Test
    fun j20_requestAPaymentListItAndOpenWorkbell() {
        haveSession()
        // An ACTIVE gateway for the company is what makes the payment request button show once the
        // gateway has been fetched.
        server.opportunities.gateways[companyId] = ProPaymentGateway("acc_1", "ACTIVE")
        val lead = server.home.seedProject(companyId)
        openProject(lead)
        waitFor(what = "the gateway") { calls("GET", "companies/$companyId/payment-gateway").isNotEmpty() && has(R.id.paymentRequestButton) }
        click(R.id.paymentRequestButton)
        type(R.id.etPaymentAmount, "500")
        click(R.id.btnSendPaymentLink)
        waitFor(what = "the payment request") { server.home.paymentRequests[lead.id]?.single()?.amount == 500.0 }
        click(R.id.moreActionButton)
        click(R.id.btnRequestedPayments)
        waitFor(what = "the requested payments") { shownFragment(R.id.project_nav_host_fragment) is RequestedPaymentFragment }
        waitFor(what = "the payment row") { view<RecyclerView>(R.id.rv_requested_payments).adapter?.itemCount == 1 }
        // The requested-payments row shows the amount after the rupee sign and a space.
        waitForText("\u20B9 500.0")
        activity.onBackPressed()
        waitFor(what = "the detail screen") { has(R.id.createEstimateButton) }
        click(R.id.createEstimateButton)
        // Without a Workbell login, Create estimate shows a toast and starts WorkbellAuthActivity.
        assertEquals("Please Login to Workbell and try again!", lastToast())
        assertTrue(started().component!!.className.endsWith("WorkbellAuthActivity"))
    }
}

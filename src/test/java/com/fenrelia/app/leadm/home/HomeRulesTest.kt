/*
 * Drives the project, quotation, leads and home screens against the stub server, and checks each
 * business rule by what the server received and what the screens show. Most tests store a session
 * with haveSession and open a seeded project directly through openProject. The company-menu and
 * blocked tests seed the signed-in user themselves and then sign in through the launcher with
 * startSignedIn. Negative checks pair a short sleep and idle with an empty calls list, so a
 * request that arrives late is still caught.
 */
package com.fenrelia.app.leadm.home

import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.data.remote.model.ProConfig
import com.fenrelia.app.leadm.data.remote.requests.Crm
import com.fenrelia.app.leadm.presentation.ui.projects.QuotationFragment
import com.fenrelia.app.leadm.stub.WorkOrderRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** The rules the home jobs rest on: status changes, the 3-day report rule, quote validation, the lead tabs, the company menus. */
class HomeRulesTest : HomeTestBase() {
    /**
     * A date that many whole days plus one minute in the past, so it lies strictly beyond the day
     * boundary: daysAgo(4) is now minus 345,600,000 ms minus 60,000 ms.
     */
    private fun daysAgo(days: Int) = Date(System.currentTimeMillis() - days * 86_400_000L - 60_000L)

    @Test
    fun callingMovesOnlyAnOpenLeadToFollowup() {
        haveSession()
        // The lead is seeded already in Followup, so the call must not send a status change.
        val followup = server.home.seedProject(companyId, status = "Followup")
        openProject(followup)
        click(R.id.callCustomerButton)
        // The call action's POST shows the tap was handled; the sleep and idle below give any
        // status PUT time to arrive before the empty check.
        waitFor(what = "the call action") { calls("POST", "projects/${followup.id}/actions").isNotEmpty() }
        Thread.sleep(300)
        idle()
        assertTrue(calls("PUT", "projects/${followup.id}/status").isEmpty())
        assertEquals("Followup", project(followup.id).status)
    }

    @Test
    fun aLinkedLeadIsPushedToWorkbellOnceAndThenReused() {
        haveSession()
        // A CRM account and token on the company's pro config give the project screen the link
        // that the work-order button needs.
        server.auth.proConfigs[companyId] = ProConfig(companyId, Crm("WB1", "wb-token"))
        val lead = server.home.seedProject(companyId)
        openProject(lead)
        // The button is tapped only after the pro config has been read and the progress bar is
        // gone, so the link is known.
        waitFor(what = "the Workbell link") { calls("GET", "companies/$companyId/pro-config").isNotEmpty() && !has(R.id.progressBar) }
        Thread.sleep(300)
        click(R.id.createWorkOrderButton)
        waitFor(what = "the external project") { project(lead.id).externalProjectId != null }
        openProject(lead)
        // Reopening reads the pro config again, hence two calls. The second tap finds the external
        // project id already set, so exactly one POST may exist.
        waitFor(what = "the Workbell link") { calls("GET", "companies/$companyId/pro-config").size == 2 && !has(R.id.progressBar) }
        Thread.sleep(300)
        click(R.id.createWorkOrderButton)
        Thread.sleep(300)
        idle()
        assertEquals(1, calls("POST", "companies/$companyId/external-projects").size)
    }

    @Test
    fun theStatusDialogSendsThePreselectedRowWhenNoneIsTapped() {
        haveSession()
        val lead = server.home.seedProject(companyId, status = "Interested")
        openProject(lead)
        click(R.id.updateStatusButton)
        // OK is pressed without tapping a row. From Interested the preselected row is Pending,
        // which both the server and the status text must then show.
        clickText("OK")
        waitFor(what = "Pending") { project(lead.id).status == "Pending" }
        waitFor(what = "the status text") { text(R.id.statusText) == "Pending" }
    }

    @Test
    fun theStatusDecidesWhichActionsTheProjectScreenOffers() {
        haveSession()
        // The default status with a quote amount offers scheduling instead of quoting, and still
        // offers WhatsApp.
        openProject(server.home.seedProject(companyId, quoteAmount = 1500.0))
        assertTrue(has(R.id.scheduleJobButton) && !has(R.id.quoteButton) && has(R.id.whatsappButton))
        // A cancelled lead offers no way to reach the customer.
        openProject(server.home.seedProject(companyId, status = "Cancelled"))
        assertTrue(!has(R.id.callCustomerButton) && !has(R.id.whatsappButton) && !has(R.id.locationButton))
    }

    @Test
    fun aLeadCanBeReportedOnlyWithinThreeDaysAndOnce() {
        haveSession()
        val old = server.home.seedProject(companyId, createdOn = daysAgo(4))
        openProject(old)
        click(R.id.moreActionButton)
        click(R.id.btnReport)
        // A lead four days and a minute old is refused with a toast, and no report request is
        // sent.
        assertEquals("Job cannot be reported after 3 days.", lastToast())
        assertTrue(calls("POST", "projects/${old.id}/report").isEmpty())

        val recent = server.home.seedProject(companyId, createdOn = daysAgo(2))
        // The flag is set on the seeded object before opening, so the server hands the project out
        // as already reported.
        recent.reported = true
        openProject(recent)
        click(R.id.moreActionButton)
        click(R.id.btnReport)
        assertEquals("Job has already been be reported.", lastToast())
        assertTrue(calls("POST", "projects/${recent.id}/report").isEmpty())
    }

    /** A lead's quotation form, opened from its project screen. */
    private fun openQuotation(): Project {
        // Each quotation test starts from a fresh session and lead.
        haveSession()
        val lead = server.home.seedProject(companyId)
        openProject(lead)
        click(R.id.quoteButton)
        // The form counts as open only once the project nav host shows a QuotationFragment.
        waitFor(what = "the quotation form") { shownFragment(R.id.project_nav_host_fragment) is QuotationFragment }
        return lead
    }

    @Test
    fun aQuoteWithAnEmptyAmountOrUnitIsRefused() {
        val lead = openQuotation()
        click(R.id.btnSendQuote)
        // With nothing typed, the amount is checked before the unit.
        assertEquals("Quote Amount is empty", view<android.widget.EditText>(R.id.tv_quote_amount).error.toString())
        type(R.id.tv_quote_amount, "900")
        // The unit is cleared explicitly so the amount passes and the unit check is reached.
        type(R.id.tv_select_quote_unit, "")
        click(R.id.btnSendQuote)
        assertEquals("Quote Unit is empty", view<android.widget.EditText>(R.id.tv_select_quote_unit).error.toString())
        type(R.id.tv_select_quote_unit, "SQFT")
        // A lone dot is refused as an empty amount rather than sent as a number.
        type(R.id.tv_quote_amount, ".")
        click(R.id.btnSendQuote)
        assertEquals("Quote Amount is empty", view<android.widget.EditText>(R.id.tv_quote_amount).error.toString())
        // None of the three tries may reach the server.
        Thread.sleep(200)
        assertTrue(calls("PUT", "projects/${lead.id}/quote").isEmpty())
    }

    @Test
    fun aQuoteSentAgainAfterAFailureMessagesItsOwnAmount() {
        val lead = openQuotation()
        // With the project gone, the server answers the quote with a not-found error, which is
        // shown in a dialog.
        server.home.projects.remove(lead.id) // meanwhile, elsewhere
        type(R.id.tv_quote_amount, "900")
        type(R.id.tv_select_quote_unit, "SQFT")
        click(R.id.btnSendQuote)
        waitForText("Project not found")
        clickText("OK")

        // The project is restored under the same id, so the second send succeeds.
        server.home.projects[lead.id!!] = lead
        type(R.id.tv_quote_amount, "1200")
        click(R.id.btnSendQuote)
        var sms: android.content.Intent? = null
        // Drains every started intent and keeps the last SENDTO one. If none has come yet, the
        // earlier value is kept and the wait retries.
        waitFor(what = "the quote's message") { sms = generateSequence { nextStartedIntent() }.lastOrNull { it.action == android.content.Intent.ACTION_SENDTO } ?: sms; sms != null }
        // The message carries the second send's amount, formatted as a Double, not the 900 from
        // the failed send.
        assertTrue(sms!!.getStringExtra("sms_body")!!.contains("*Rs. 1200.0* PER SQFT"))
    }

    @Test
    fun withSeveralCompanies_theLeadsAndWorkOrderSchedulesMenusPickOne_andTheLeadsKeepItAfterAPause() {
        // The user is seeded here so startSignedIn reuses it. The second company gets its own lead
        // and a work order for today at 9.
        signedIn = server.auth.seedSignedInUser(phone)
        val second = server.auth.addCompany(signedIn.account, "Beta Works")
        server.home.seedProject(second.id!!, customerName = "Bina Das")
        server.workOrders.seedWorkOrder(second.id, "Kiran Rao", listOf(WorkOrderRoutes.at(Date(), 9)))
        val home = startSignedIn()
        click(R.id.layout_all_leads)
        follow("LeadsActivity")
        // The leads screen lists the first company until the second one is picked from its menu.
        pickMenuItem("Beta Works")
        waitForText("Bina Das")
        // paused and resumed (another app in front), the pages keep the picked company
        pauseAndResume(shownFragment(R.id.lead_nav_host_fragment)!!)
        // After the resume the pages load again and must still show the second company's lead.
        waitForAnswers("the pages again")
        assertTrue(texts().contains("Bina Das"))

        // Back on the home screen, whose menu also opens the schedules through LeadsActivity.
        activity = home
        pickMenuItem("Work order schedules")
        follow("LeadsActivity")
        pickMenuItem("Beta Works")
        // The work order was seeded for today, so it shows on the TODAY tab.
        clickText("TODAY")
        waitForText("Kiran Rao")
    }

    @Test
    fun aBlockedCompanyShowsTheBlockedPanelInsteadOfStatistics() {
        signedIn = server.auth.seedSignedInUser(phone)
        // The flag is set on the server's company before the app starts.
        signedIn.company.isBlocked = true
        startSignedIn()
        waitFor(what = "the blocked panel") { has(R.id.layoutBlocked) }
        assertTrue(texts().any { it.startsWith("This company is blocked") })
        assertTrue(!has(R.id.layoutDashboard) && !has(R.id.layout_jobs_today))
        // A blocked company's home screen does not load agreements.
        assertTrue(calls("GET", "companies/$companyId/agreements").isEmpty())
    }
}

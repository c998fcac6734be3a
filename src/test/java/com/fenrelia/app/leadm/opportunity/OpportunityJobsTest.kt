package com.fenrelia.app.leadm.opportunity

import android.content.Intent
import androidx.lifecycle.LiveData
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.UserRequest
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityActivity
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityDetailFragment
import com.fenrelia.app.leadm.presentation.ui.opportunity.WorkOrderOpportunityDetailFragment
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.fenrelia.app.leadm.presentation.ui.home.navigation.wallet.WalletFragment
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentDetailFragment
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.razorpay.Checkout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J30 open jobs, J31 customer requests, J32 wallet list, J33 wallet and recharge, each from the app's own intent. */
class OpportunityJobsTest : OpportunityTestBase() {

    @Test
    fun j30_openJobs_listMaskedAndAcceptOneWithWalletCredit() {
        // 500 in the wallet is enough to accept the job without recharging.
        signIn(500.0)
        val job = server.workOrders.seedWorkOrder(companyId, "Jonathan Reed", listOf(java.util.Date()), status = "OPEN", location = "Indiranagar")
        openOpportunities(workOrders = true)
        waitForText("Painting")
        // The list masks the customer name after its first three letters.
        assertTrue(texts().containsAll(listOf("Jon* *****", "Indiranagar", "AVAILABLE")))

        clickText("Painting")
        waitFor(what = "the job detail") { has(R.id.btnInterested) }
        // The detail masks the name differently from the list.
        assertEquals("Jon ******", text(R.id.tvFullName))
        assertEquals("Indiranagar", text(R.id.tvLocation))

        click(R.id.btnInterested)
        // -1 is the default, so a missing extra fails the comparison.
        assertEquals(job.id, waitForStarted(WorkOrderActivity::class.java).getLongExtra("workOrderId", -1))
        // Accepting moves the seeded work order from OPEN to PENDING on the server.
        assertEquals("PENDING", job.status)
        // The confirm call is made exactly once and names the company in its query.
        assertEquals(companyId.toString(), server.receivedOn("POST", "workorders/${job.id}/confirm").single().query("companyId"))
    }

    @Test
    fun j31_customerRequests_fromTheHomeTab_buyOneWithWalletCredit_opensTheProject() {
        // The wallet starts at 300.
        val request = requestsTabFromHome(300.0)
        assertTrue(texts().containsAll(listOf("Pri* *****", "Koramangala", "AVAILABLE")))

        val home = activity
        val detailHost = openRequest()
        assertEquals("Pri ******", text(R.id.txtName))
        assertEquals("AVAILABLE", text(R.id.txtStatus))
        // each resume loads the lead again; the opportunityData observer stays one, not one more per load
        val detail = shownFragment(R.id.opportunity_nav_host_fragment) as OpportunityDetailFragment
        // Loads are counted before the pauses, so only the two resumes' reloads are waited for.
        val loads = server.receivedOn("GET", "user-requests/${request.id}").size
        repeat(2) { pauseAndResume(detail) }
        waitFor(what = "two more loads") { server.receivedOn("GET", "user-requests/${request.id}").size >= loads + 2 }
        // Lets the reloads' answers be posted, so any extra observer would have been added by now.
        repeat(20) { Thread.sleep(20); idle() }
        // Reads LiveData's private observer map by reflection. After three loads it must still
        // hold one entry.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(detail.getOpportunityViewModel().opportunityData)
        assertEquals(1, observers.javaClass.getMethod("size").invoke(observers))

        click(R.id.btnInterested)
        waitForStarted(ProjectActivity::class.java)
        // the request's own screen closes and Home stays beneath the project, so Back returns to Home
        assertTrue(detailHost.isFinishing && !home.isFinishing)
        // One confirm call buys the request.
        assertEquals(1, server.receivedOn("POST", "companies/$companyId/user-requests/${request.id}/confirm").size)
        assertEquals("CONNECTED", request.status)
        // 300 before and 200 after, so the request costs 100.
        assertEquals(200.0, balance(), 0.001)
    }

    @Test
    fun j31_afterAPaidRechargeOnTheDetail_interestedBuysTheRequest_andAcceptTakesTheJob() {
        // 50 in the wallet is too little to buy, so Interested opens the recharge dialog.
        val request = requestsTabFromHome(50.0)
        openRequest()
        recreate() // a rotation: the detail shows the same request
        waitFor(what = "the request again") { text(R.id.txtName) == "Pri ******" }
        rechargeFromTheDialog()
        // The detail keeps the balance as a string in a static field; 50 plus the 1000 top-up
        // gives 1050.0.
        waitFor(what = "the reloaded balance") { OpportunityDetailFragment.walletBalance == "1050.0" }
        click(R.id.btnInterested)
        waitForStarted(ProjectActivity::class.java)
        assertEquals("CONNECTED", request.status)
        // 1050 minus the request's 100.
        assertEquals(950.0, balance(), 0.001)

        // The wallet is set back to 50, so accepting the job also needs a recharge.
        server.opportunities.seedWallet(companyId, 50.0)
        val job = server.workOrders.seedWorkOrder(companyId, "Jonathan Reed", listOf(java.util.Date()), status = "OPEN", location = "Indiranagar")
        openOpportunities(workOrders = true)
        waitForText("Painting")
        clickText("Painting")
        waitFor(what = "the job detail") { has(R.id.btnInterested) }
        rechargeFromTheDialog()
        // After the recharge, the work-order detail reads the balance from its static company.
        waitFor(what = "the reloaded balance") { WorkOrderOpportunityDetailFragment.company?.walletBalance == 1050.0 }
        click(R.id.btnInterested)
        assertEquals(job.id, waitForStarted(WorkOrderActivity::class.java).getLongExtra("workOrderId", -1))
    }

    /** From the launcher with [balance] in the wallet, Home's Requests tab listing one request (Plumbing). */
    private fun requestsTabFromHome(balance: Double): UserRequest {
        startHome(balance)
        // The request is added after Home is up and appears once the Requests tab is opened.
        val request = server.opportunities.addUserRequest(companyId, "Priya Sharma", "Plumbing", "Koramangala")
        click(R.id.opportunitiesFragment)
        waitForText("Plumbing")
        return request
    }

    /** Taps the Plumbing request on the Requests tab; its detail opens in an OpportunityActivity, returned. */
    private fun openRequest(): android.app.Activity {
        clickText("Plumbing")
        // Started activities are only recorded as intents; the detail opens when the test launches
        // that intent.
        launch(waitForStarted(OpportunityActivity::class.java))
        waitFor(what = "the lead detail") { has(R.id.btnInterested) }
        return activity
    }

    /** Interested/Accept with too little in the wallet, then a paid UPI top-up in the recharge dialog. */
    private fun rechargeFromTheDialog() {
        click(R.id.btnInterested)
        // With too little in the wallet, the tap opens the recharge dialog instead of buying.
        waitFor(what = "the recharge dialog") { has(R.id.btnTopUpUpi) }
        // Set just before the tap so this checkout answers paid.
        Checkout.answerPaid = true
        click(R.id.btnTopUpUpi)
        waitFor(what = "the paid recharge") { lastToast() == "Recharge successful, please connect again" }
        // Both callers start at 50, so the top-up adds 1000.
        assertEquals(1050.0, balance(), 0.001)
    }

    @Test
    fun j32_walletList_showsBalanceAndStatus_refreshes_andOpensTheWallet() {
        signIn(750.0)
        // A second, blocked company shows in the list with a Blocked status.
        server.auth.addCompany(signedIn.account, "Blocked Works").isBlocked = true
        launch(Intent(app, HomeActivity::class.java))
        click(R.id.walletFragment)
        waitForText("Blocked Works")
        assertTrue(texts().containsAll(listOf("Acme Services", "₹ 750.0", "Active", "Blocked")))

        // Company loads are counted before the refresh, so the second load can be seen.
        val before = server.receivedOn("GET", "companies").size
        (shownFragment(R.id.my_nav_host_fragment) as WalletFragment).onRefresh()
        waitFor(what = "a second load") { server.receivedOn("GET", "companies").size > before }

        // Tapping a blocked row only shows a toast.
        clickRow(R.id.wallet_recyclerview, "Blocked Works")
        assertEquals("Company is blocked, please contact your sales manager.", lastToast())
        clickRow(R.id.wallet_recyclerview, "Acme Services")
        waitForStarted(PaymentActivity::class.java)
        // The payment screen gets the tapped company's id through a static field.
        assertEquals(companyId, PaymentDetailFragment.companyId)
    }

    @Test
    fun j33_walletAndRecharge_twoPaidRechargesInARow_eachCreditsTheWalletOnce() {
        startHome(200.0)
        click(R.id.walletFragment)
        waitForText("Acme Services")
        clickRow(R.id.wallet_recyclerview, "Acme Services")
        launch(waitForStarted(PaymentActivity::class.java))
        // The wallet screen shows the balance with a rupee sign; the recharge screen below shows
        // it bare.
        waitFor(what = "the balance") { text(R.id.mvWalletBalance) == "₹ 200.0" }

        click(R.id.fab)
        waitFor(what = "the recharge screen") { has(R.id.btnUpiRecharge) }
        assertEquals("200.0", text(R.id.mvWalletBalance))
        click(R.id.btn5000)
        // The preset button fills the amount as a Double.
        assertEquals("5000.0", text(R.id.etPaymentAmount))
        Checkout.answerPaid = true
        click(R.id.btnUpiRecharge)
        waitFor(what = "the paid recharge") { lastToast()?.startsWith("Transaction Successful") == true }
        // Exactly one payment init is sent, with UPI as its mode.
        val init = server.receivedOn("POST", "companies/$companyId/payments").single()
        assertEquals("UPI", init.query("paymentMode"))
        // 200 plus 5000.
        assertEquals(5200.0, balance(), 0.001)

        waitFor(what = "the new balance") { has(R.id.fab) && text(R.id.mvWalletBalance) == "₹ 5200.0" }
        // The wallet screen lists the recharge once it is back.
        waitForText("Wallet recharge")

        // a second Recharge screen waits for its own payment instead of replaying the first one's answer
        click(R.id.fab)
        waitFor(what = "the second recharge screen") { has(R.id.btnUpiRecharge) }
        // Idling several times gives a replayed answer the chance to close the screen, so the
        // screen must still be showing.
        repeat(5) { idle() }
        assertTrue(has(R.id.btnUpiRecharge))
        click(R.id.btn5000)
        Checkout.answerPaid = true
        click(R.id.btnUpiRecharge)
        // The second order exists only once the second tap has reached the server.
        waitFor(what = "the second order") { server.opportunities.orders.size == 2 }
        val second = server.opportunities.orders.values.last()
        // The toast names the second order's id, not the first's.
        waitFor(what = "the second paid recharge") { lastToast() == "Transaction Successful for id - ${second.id}" }
        // Each order is credited exactly once.
        assertEquals(listOf(true, true), server.opportunities.orders.values.map { it.credited })
        // 5200 plus 5000.
        assertEquals(10200.0, balance(), 0.001)
    }
}

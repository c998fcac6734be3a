package com.fenrelia.app.leadm.opportunity

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityDetailFragment
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.fenrelia.app.leadm.presentation.ui.home.navigation.wallet.WalletFragment
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentDetailFragment
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.razorpay.Checkout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J30 open jobs, J31 customer requests, J32 wallet list, J33 wallet and recharge, each from the app's own intent. */
class OpportunityJobsTest : OpportunityTestBase() {

    @Test
    fun j30_openJobs_listMaskedAndAcceptOneWithWalletCredit() {
        signIn(500.0)
        val job = server.workOrders.seedWorkOrder(companyId, "Jonathan Reed", listOf(java.util.Date()), status = "OPEN", location = "Indiranagar")
        openOpportunities(workOrders = true)
        waitForText("Painting")
        assertTrue(texts().containsAll(listOf("Jon* *****", "Indiranagar", "AVAILABLE")))

        clickText("Painting")
        waitFor(what = "the job detail") { has(R.id.btnInterested) }
        assertEquals("Jon ******", text(R.id.tvFullName))
        assertEquals("Indiranagar", text(R.id.tvLocation))

        click(R.id.btnInterested)
        assertEquals(job.id, waitForStarted(WorkOrderActivity::class.java).getLongExtra("workOrderId", -1))
        assertEquals("PENDING", job.status)
        assertEquals(companyId.toString(), server.receivedOn("POST", "workorders/${job.id}/confirm").single().query("companyId"))
    }

    @Test
    fun j31_customerRequests_buyOneWithWalletCredit_opensTheProject() {
        signIn(300.0)
        val request = server.opportunities.addUserRequest(companyId, "Priya Sharma", "Plumbing", "Koramangala")
        openOpportunities(workOrders = false)
        waitForText("Plumbing")
        assertTrue(texts().containsAll(listOf("Pri* *****", "Koramangala", "AVAILABLE")))

        clickText("Plumbing")
        waitFor(what = "the lead detail") { has(R.id.btnInterested) }
        assertEquals("Pri ******", text(R.id.txtName))
        assertEquals("AVAILABLE", text(R.id.txtStatus))
        // each resume loads the lead again; the opportunityData observer stays one, not one more per load
        val detail = shownFragment(R.id.opportunity_nav_host_fragment) as OpportunityDetailFragment
        val loads = server.receivedOn("GET", "user-requests/${request.id}").size
        repeat(2) { listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED).forEach { detail.parentFragmentManager.beginTransaction().setMaxLifecycle(detail, it).commitNow() } }
        waitFor(what = "two more loads") { server.receivedOn("GET", "user-requests/${request.id}").size >= loads + 2 }
        repeat(20) { Thread.sleep(20); idle() }
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(detail.getOpportunityViewModel().opportunityData)
        assertEquals(1, observers.javaClass.getMethod("size").invoke(observers))

        click(R.id.btnInterested)
        waitForStarted(ProjectActivity::class.java)
        assertEquals(1, server.receivedOn("POST", "companies/$companyId/user-requests/${request.id}/confirm").size)
        assertEquals("CONNECTED", request.status)
        assertEquals(200.0, balance(), 0.001)
    }

    @Test
    fun j32_walletList_showsBalanceAndStatus_refreshes_andOpensTheWallet() {
        signIn(750.0)
        server.auth.addCompany(signedIn.account, "Blocked Works").isBlocked = true
        launch(Intent(app, HomeActivity::class.java))
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.walletFragment
        waitForText("Blocked Works")
        assertTrue(texts().containsAll(listOf("Acme Services", "₹ 750.0", "Active", "Blocked")))

        val before = server.receivedOn("GET", "companies").size
        (shownFragment(R.id.my_nav_host_fragment) as WalletFragment).onRefresh()
        waitFor(what = "a second load") { server.receivedOn("GET", "companies").size > before }

        clickRow(R.id.wallet_recyclerview, "Blocked Works")
        assertEquals("Company is blocked, please contact your sales manager.", lastToast())
        clickRow(R.id.wallet_recyclerview, "Acme Services")
        waitForStarted(PaymentActivity::class.java)
        assertEquals(companyId, PaymentDetailFragment.companyId)
    }

    @Test
    fun j33_walletAndRecharge_paidGatewayAnswerCreditsTheWallet() {
        signIn(200.0)
        openWallet()
        waitFor(what = "the balance") { text(R.id.mvWalletBalance) == "₹ 200.0" }

        click(R.id.fab)
        waitFor(what = "the recharge screen") { has(R.id.btnUpiRecharge) }
        assertEquals("200.0", text(R.id.mvWalletBalance))
        click(R.id.btn5000)
        assertEquals("5000.0", text(R.id.etPaymentAmount))
        Checkout.answerPaid = true
        click(R.id.btnUpiRecharge)
        waitFor(what = "the paid recharge") { lastToast()?.startsWith("Transaction Successful") == true }
        val init = server.receivedOn("POST", "companies/$companyId/payments").single()
        assertEquals("UPI", init.query("paymentMode"))
        assertEquals(5200.0, balance(), 0.001)

        waitFor(what = "the new balance") { has(R.id.fab) && text(R.id.mvWalletBalance) == "₹ 5200.0" }
        waitForText("Wallet recharge")
    }
}

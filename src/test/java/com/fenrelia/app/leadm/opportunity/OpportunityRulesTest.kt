/*
 * Checks the limits around buying a lead and recharging the wallet: the minimum balance and cart
 * share, an unpaid checkout, an invalid amount, a payment link, loading and refreshing offline,
 * and a blocked company. Each test seeds the wallet through signIn and reaches its screen through
 * openOpportunities, openWallet or HomeActivity's intent. Results are judged by what the server
 * received, the toasts and the balance.
 */
package com.fenrelia.app.leadm.opportunity

import android.content.Intent
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.fenrelia.app.leadm.presentation.ui.home.navigation.wallet.WalletFragment
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the jobs rest on: the wallet balance needed to buy a lead, unpaid gateway answers, the recharge amount, no connection, blocked companies. */
class OpportunityRulesTest : OpportunityTestBase() {

    /**
     * Opens a customer request's detail from the opportunity list.
     */
    private fun openLead(customer: String, service: String) {
        openOpportunities(workOrders = false)
        waitForText(service)
        clickText(service)
        // The service text ties the shown detail to the lead that was tapped.
        waitFor(what = "the lead detail") { has(R.id.btnInterested) && text(R.id.txtService) == service }
        // Names are masked, so only the first three letters are compared.
        assertTrue(text(R.id.txtName).startsWith(customer.take(3)))
    }

    @Test
    fun balanceRules_atLeast100_andTenPercentOfTheCartForBookingFlow_elseTheRechargeDialog() {
        // 99 is just below the 100 minimum.
        signIn(99.0)
        server.opportunities.addUserRequest(companyId, "Ravi Kumar", "Cleaning", "HSR Layout")
        openLead("Ravi Kumar", "Cleaning")
        click(R.id.btnInterested)
        waitFor(what = "the recharge dialog") { has(R.id.tv_topup_desc) }
        assertTrue(text(R.id.tv_topup_desc).contains("Ravi Kumar"))
        // The detail is closed before the next lead is opened afresh.
        activity.finish()

        // 200 covers the 100 minimum but not 10% of a 2500 booking-flow cart.
        server.opportunities.seedWallet(companyId, 200.0)
        // A 2500 booking-flow cart needs 10%, which is 250, in the wallet; 200 falls short.
        server.opportunities.addUserRequest(companyId, "Meena Iyer", "Painting", "Jayanagar", bookingFlow = "BOOKING_FLOW", cartTotal = 2500.0)
        openLead("Meena Iyer", "Painting")
        click(R.id.btnInterested)
        waitFor(what = "the recharge dialog") { has(R.id.tv_topup_desc) }
        // No buy request was sent.
        assertTrue(server.receivedOn("POST", "companies/$companyId/user-requests").isEmpty())
        activity.finish()

        // 250 covers both: the lead is bought and its 10% (250) leaves the wallet.
        server.opportunities.seedWallet(companyId, 250.0)
        // The same lead, reopened with the wallet at 250.
        openLead("Meena Iyer", "Painting")
        click(R.id.btnInterested)
        waitForStarted(ProjectActivity::class.java)
        // 250 minus the 250 share leaves nothing.
        assertEquals(0.0, balance(), 0.001)
    }

    /** The recharge screen of the company's wallet, holding [balance]. */
    private fun openRecharge(balance: Double) {
        signIn(balance)
        openWallet()
        click(R.id.fab)
        waitFor(what = "the recharge screen") { has(R.id.btnCardRecharge) && has(R.id.btnUpiRecharge) }
    }

    @Test
    fun unpaidGatewayAnswer_leavesTheBalanceAsItWas_andTheCardButtonSendsCard() {
        openRecharge(200.0)
        type(R.id.etPaymentAmount, "6000")
        // answerPaid is not set here, and the checkout answers cancelled.
        click(R.id.btnCardRecharge)
        waitFor(what = "the cancelled checkout") { lastToast() == "Payment Cancelled" }
        assertEquals("CARD", server.receivedOn("POST", "companies/$companyId/payments").single().query("paymentMode"))
        // No payment status is fetched after a cancel.
        assertTrue(server.receivedOn("GET", "companies/$companyId/payments/").isEmpty())
        // The balance stays as seeded.
        assertEquals(200.0, balance(), 0.001)
    }

    @Test
    fun rechargeAmountMustBeANumber_andAUpiPaymentLinkIsOpenedOnce() {
        openRecharge(200.0)
        // A lone dot is not a valid amount, so the field shows an error and nothing is sent.
        type(R.id.etPaymentAmount, ".")
        click(R.id.btnUpiRecharge)
        assertEquals("Please enter the valid amount", view<EditText>(R.id.etPaymentAmount).error?.toString())

        // a gateway that answers a UPI recharge with a payment link
        server.opportunities.gateway = "LINK"
        // With the LINK gateway, the UPI recharge is answered with a link to view.
        type(R.id.etPaymentAmount, "6000")
        click(R.id.btnUpiRecharge)
        waitForAnswers("the payment") { server.receivedOn("POST", "companies/$companyId/payments").isNotEmpty() }
        // Counts every started view intent: exactly one link is opened.
        assertEquals(1, generateSequence { nextStartedIntent() }.count { it.action == Intent.ACTION_VIEW })
    }

    @Test
    fun withoutAConnection_theWalletListShowsItsLaterLoad_andASwipeOnOpenJobsStopsSpinning() {
        signIn(750.0)
        // The wallet tab is opened offline, so its first load cannot succeed.
        setOnline(false)
        launch(Intent(app, HomeActivity::class.java))
        click(R.id.walletFragment)
        setOnline(true)
        val wallet = shownFragment(R.id.my_nav_host_fragment) as WalletFragment
        // The refresh reloads the list once the app is back online.
        wallet.onRefresh() // the user's swipe
        waitForText("₹ 750.0")
        // The spinner must stop after the later load.
        waitFor(what = "the spinner to stop") { !(wallet.requireView() as SwipeRefreshLayout).isRefreshing }

        openOpportunities(workOrders = true)
        waitForAnswers("the open jobs")
        // Offline again before the refresh below.
        setOnline(false)
        val jobs = shownFragment(R.id.opportunity_nav_host_fragment)!!
        val spinner = jobs.requireView() as SwipeRefreshLayout
        spinner.isRefreshing = true // a swipe shows the spinner and asks the screen to refresh
        (jobs as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // With no connection the refresh stops the spinner at once.
        assertFalse(spinner.isRefreshing)
    }

    @Test
    fun blockedCompany_cannotRecharge_fromTheWalletList_norThroughTheServer() {
        signIn(100.0)
        // The server's company is blocked after sign-in and before the wallet list loads.
        server.auth.companies[companyId]!!.isBlocked = true
        launch(Intent(app, HomeActivity::class.java))
        click(R.id.walletFragment)
        waitForText("Blocked")
        clickRow(R.id.wallet_recyclerview, "Acme Services")
        assertEquals("Company is blocked, please contact your sales manager.", lastToast())
        // Tapping the blocked row starts no payment screen.
        assertTrue(noneStarted(PaymentActivity::class.java))
    }
}

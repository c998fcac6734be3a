/*
 * Gives the opportunity, wallet and payment tests one shared setup. A test seeds a signed-in user
 * and a wallet balance on the server, then stores that session in the app through an activity it
 * opens only to reach the session manager. Screens are then opened through the same static fields
 * and intent extras the app sets on itself. The @Before step empties the payment SDK records and
 * the static company id, so no test inherits another's state. The started-intent helpers take
 * intents off the queue that nextStartedIntent reads, so each check sees only intents started
 * after the previous one.
 */
package com.fenrelia.app.leadm.opportunity

import android.content.Intent
import app.model.AuthToken
import com.cashfree.pg.api.CFPaymentGatewayService
import com.fenrelia.app.leadm.AppTest
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.data.remote.model.Company
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.fenrelia.app.leadm.presentation.ui.opportunity.OpportunityActivity
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity
import com.fenrelia.app.leadm.presentation.ui.payment.PaymentDetailFragment
import com.fenrelia.app.leadm.stub.AuthRoutes
import com.paytm.pgsdk.TransactionManager
import com.razorpay.Checkout
import org.junit.Before

/** What the opportunity/wallet/payment tests share: a signed-in company with a wallet, and the app's own intents. */
abstract class OpportunityTestBase : AppTest() {
    /**
     * Set only by signIn; company and companyId read it, so calling either before signIn throws.
     */
    lateinit var signedIn: AuthRoutes.SignedIn
    val company: Company get() = signedIn.company
    val companyId: Long get() = company.id!!

    /** The payment gateways' records start empty (AppTest sets them back to unpaid after each test). */
    @Before
    fun resetGateways() {
        Checkout.reported.clear()
        TransactionManager.reported.clear()
        CFPaymentGatewayService.reported.clear()
        // The company id lives on OpportunityActivity's class, not on an instance, so without this
        // reset it would carry over from the previous test in the same process.
        OpportunityActivity.companyId = null
    }

    /** A signed-in user whose company holds [balance] in its wallet; the session holds the company. */
    fun signIn(balance: Double) {
        // The user is seeded first because the wallet is keyed by the company id that seeding
        // creates.
        signedIn = server.auth.seedSignedInUser()
        server.opportunities.seedWallet(companyId, balance)
        // Any app activity gives access to the session manager; this one is finished as soon as
        // the session is saved.
        val first = launch(Intent(app, OpportunityActivity::class.java)) as BaseActivity
        // The app's company list gets a copy() of the company, not the server's own Company
        // object. The returned handle is polled at the end of this method so the session is
        // written before a later launch reads it.
        val saved = first.sessionManager.saveAuthToken(AuthToken(authToken = signedIn.token, user = signedIn.account.user(),
            companies = mutableListOf(company.copy()), phoneNumber = signedIn.account.phone, name = signedIn.account.firstName))
        AuthenticationInterceptor.setAuthToken(signedIn.token)
        first.finish()
        waitFor(what = "the stored session") { saved.isCompleted }
    }

    /** As [signIn], then the app from the launcher: the stored session opens Home. */
    fun startHome(balance: Double) {
        signIn(balance)
        // launchApp starts from the launcher intent. Because a session is stored, Home's intent is
        // queued; waitForStarted finds it and launch runs it, so the current activity is then
        // Home.
        launchApp()
        launch(waitForStarted(HomeActivity::class.java))
    }

    /** Opens the open-jobs (true) or customer-request list as the dashboard's tile does. */
    fun openOpportunities(workOrders: Boolean) {
        // The company id is set on the class before launch, as the dashboard tile does; the extra
        // key is spelled exactly as the activity reads it.
        OpportunityActivity.setCompanyId(companyId)
        val intent = Intent(app, OpportunityActivity::class.java)
        if (workOrders) intent.putExtra("WORKORDER_OPPORTUNITES", true)
        launch(intent)
    }

    /** Opens the wallet of the company as the wallet list does. */
    fun openWallet() {
        // Both fields are set on the fragment's class before PaymentActivity starts. The company
        // is copied from the server's record so the screen never shares that object.
        PaymentDetailFragment.company = server.auth.companies[companyId]!!.copy()
        PaymentDetailFragment.companyId = companyId
        launch(Intent(app, PaymentActivity::class.java))
    }

    /**
     * Reads the balance from the server's wallet, not from what the screen shows.
     */
    fun balance() = server.opportunities.balance(companyId)

    /** Waits until the app has started an activity of [cls] (earlier started intents are skipped) and returns its intent. */
    fun waitForStarted(cls: Class<*>): Intent {
        // Declared outside the retried block so a match found on one pass is kept. Each pass
        // drains queued intents until one matches or the queue is empty. Example: with
        // [AuthActivity, HomeActivity] queued and HomeActivity wanted, the first pass drops
        // AuthActivity and stops at HomeActivity.
        var found: Intent? = null
        waitFor(what = "${cls.simpleName} to be started") {
            while (found == null) {
                val intent = nextStartedIntent() ?: break
                if (intent.component?.className == cls.name) found = intent
            }
            found != null
        }
        return found!!
    }

    /** True when, of the intents started since the last check, none opens [cls]. */
    fun noneStarted(cls: Class<*>): Boolean = generateSequence { nextStartedIntent() }.none { it.component?.className == cls.name }

    /** Taps the row of list [listId] that shows [text], once the list shows it. */
    fun clickRow(listId: Int, text: String) {
        // Every window root is searched on each retry, because the list may not exist yet or may
        // sit in a dialog.
        var row: android.view.View? = null
        waitFor(what = "a row showing \"$text\"") {
            val list = roots().firstNotNullOfOrNull { it.findViewById<androidx.recyclerview.widget.RecyclerView>(listId) }
            // Only the list's attached children are checked, so the wanted row has to be laid out
            // on screen.
            row = (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it) }.firstOrNull { text in textsIn(it) }
            row != null
        }
        row!!.performClick()
        // Runs the work queued by the click before the caller checks anything.
        idle()
    }
}

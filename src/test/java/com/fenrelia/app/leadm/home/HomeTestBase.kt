/*
 * Gives the home tests their shared setup and navigation on top of AppTest. A stub-server user is
 * signed in either through the launcher screens or by storing a session directly. Projects are
 * opened the way the app's lists open them, and started intents are followed. signedIn must be set
 * before companyId is read; startSignedIn seeds it only if the test has not already done so.
 * Started intents come from one queue, so follow and started take them in order, and follow drops
 * the ones that do not match.
 */
package com.fenrelia.app.leadm.home

import android.app.Activity
import android.content.Intent
import app.model.AuthToken
import com.fenrelia.app.leadm.AppTest
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.data.remote.model.Project
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectActivity
import com.fenrelia.app.leadm.presentation.ui.projects.ProjectDetailFragment
import com.fenrelia.app.leadm.stub.AuthRoutes
import org.junit.Before

/** What the home tests share: a signed-in user, the app's own intents and project screens. */
abstract class HomeTestBase : AppTest() {
    val phone = "9876543210"
    lateinit var signedIn: AuthRoutes.SignedIn
    /**
     * Throws if signedIn is unset or the company has no id.
     */
    val companyId: Long get() = signedIn.company.id!!

    @Before
    fun resetProjectScreen() {
        // ProjectDetailFragment and the interceptor keep these in static fields that outlive a
        // test, so each test starts with no project, job, CRM link or token.
        ProjectDetailFragment.project = null
        ProjectDetailFragment.jobId = null
        ProjectDetailFragment.workbellAccountId = null
        ProjectDetailFragment.workbellAuthToken = null
        ProjectDetailFragment.isPaymentMenuVisible = false
        AuthenticationInterceptor.authToken = null
    }

    /** From the launcher: sign in with phone and OTP, then open the home screen the app starts. */
    fun startSignedIn(): Activity {
        // A test that seeded its own user, for example with extra companies, keeps that user.
        if (!::signedIn.isInitialized) signedIn = server.auth.seedSignedInUser(phone)
        launchApp()
        click(R.id.btnHaveAccountTV)
        type(R.id.tv_phone_number, phone)
        click(R.id.register_button)
        waitFor(what = "the OTP screen") { has(R.id.login_button) }
        // The server records the OTP it sent to the phone, and it is typed back as the user would.
        type(R.id.otp, server.auth.lastOtp(phone)!!)
        click(R.id.login_button)
        return follow("HomeActivity")
    }

    /** A stored session (as after signing in), without driving the sign-in screens. */
    fun haveSession() {
        signedIn = server.auth.seedSignedInUser(phone)
        // ProjectActivity is launched only to reach a BaseActivity's session manager, and is
        // finished once the token is saved.
        val first = launch(Intent(app, ProjectActivity::class.java)) as BaseActivity
        first.sessionManager.saveAuthToken(AuthToken(authToken = signedIn.token, user = signedIn.account.user(),
            companies = mutableListOf(signedIn.company.copy()), phoneNumber = phone, name = signedIn.account.firstName))
        // The token is set on the interceptor as well as stored, so both hold the same one.
        AuthenticationInterceptor.setAuthToken(signedIn.token)
        first.finish()
        idle()
    }

    /** From the launcher: sign in and open all leads from the dashboard. */
    fun openLeads(): Activity {
        startSignedIn()
        click(R.id.layout_all_leads)
        return follow("LeadsActivity")
    }

    /** On the leads screen: picks the [tab] and taps the lead of [customerName], as a user opens a lead. */
    fun tapLead(customerName: String, tab: String = "NEW"): Activity {
        clickText(tab)
        waitForText(customerName)
        clickText(customerName)
        follow("ProjectActivity")
        return projectShown()
    }

    /** Opens a project as the lead and schedule lists do: the job id through the static setter, then ProjectActivity. */
    fun openProject(project: Project): Activity {
        // The id goes through the static setter before launch, because the project screen reads it
        // from ProjectDetailFragment.
        ProjectDetailFragment.setJobId(project.id)
        launch(Intent(app, ProjectActivity::class.java))
        return projectShown()
    }

    /**
     * Throws if the server holds no project with that id.
     */
    fun project(id: Long?): Project = server.home.projects[id]!!

    /** Launches the next started activity whose class name ends with [name] (others are skipped). */
    fun follow(name: String): Activity {
        var intent: Intent? = null
        waitFor(what = "$name to be started") {
            // Pops intents until one matches or the queue is empty. Skipped intents are lost, and
            // waitFor retries the block while nothing matches.
            while (intent == null) {
                val next = nextStartedIntent() ?: break
                if (next.component?.className?.endsWith(name) == true) intent = next
            }
            intent != null
        }
        return launch(intent!!)
    }

    /** The next started intent for anything (activity or outside app), skipping none. */
    fun started(): Intent {
        var intent: Intent? = null
        waitFor(what = "an intent to be started") { intent = nextStartedIntent(); intent != null }
        return intent!!
    }

    /** Waits until the opened project screen has had its answers (project, gateway, Workbell link). */
    private fun projectShown(): Activity {
        // Ready when the status text is filled, the content layout is shown and the progress bar
        // is gone.
        waitForAnswers("the project to show") { text(R.id.statusText).isNotEmpty() && has(R.id.contentLayout) && !has(R.id.progressBar) }
        return activity
    }

    fun chooseItem(text: String) {
        // Uses the last AlertDialog's list; first throws if no item's text equals the one given.
        val list = dialogs().filterIsInstance<android.app.AlertDialog>().last().listView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        list.performItemClick(list.getChildAt(position), position, position.toLong())
        idle()
    }

    fun calls(method: String, path: String) = server.receivedOn(method, path)
}

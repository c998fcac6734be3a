/*
 * Helpers that take the sign-in and sign-up screens through their steps as a user would, built on
 * AppTest's lookup and polling. Before each test, the onboarding form's shared fields and the
 * stored auth token are cleared. restartApp adds a pause so pending writes finish, closes the app
 * and launches it again. Onboarding records are seeded straight onto the server's accounts, and
 * the helpers wait on the form's step layouts.
 */
package com.fenrelia.app.leadm.auth

import android.widget.AutoCompleteTextView
import android.widget.ListView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.fenrelia.app.leadm.AppTest
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.City
import com.fenrelia.app.leadm.data.remote.model.ProOnboard
import com.fenrelia.app.leadm.presentation.ui.authentication.SignupFragment
import com.fenrelia.app.leadm.stub.AuthRoutes
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import org.junit.Before

/** Helpers of the auth tests: the sign-in and sign-up screens driven as a user does. */
abstract class AuthTest : AppTest() {
    /**
     * Ten digits, so it passes the app's phone check; seedOnboarding also turns it into the stored
     * mobile number.
     */
    val phone = "9876543210"

    /** The onboarding form's state lives in its companion (shared by all instances): start each test afresh. */
    @Before
    fun resetSignupState() {
        // These fields outlive a test and each restart, so every one is cleared, and the auth
        // token too, so no session leaks in from an earlier test.
        SignupFragment.isProOnboardCreated = false
        SignupFragment.isProOnboardServiceLinkCreated = false
        SignupFragment.proOnboardId = null
        SignupFragment.boundingBox = null
        SignupFragment.selectedCity = null
        AuthenticationInterceptor.authToken = null
    }

    /** Starts the app again after its process ended: the screens and the memory go, the stored data stays. */
    fun restartApp() {
        settle(1000) // what was being stored is written first
        closeApp()
        // The form's shared state would otherwise survive, while memory does not survive a real
        // process restart.
        resetSignupState()
        launchApp()
    }

    /** The fragment the auth screen shows. */
    fun shown(): Fragment? = shownFragment(R.id.service_questions_nav_host_graph)

    /** Waits for the next activity the app starts and gives its class name. */
    fun startedActivity(): String {
        var name: String? = null
        // Reading nextStartedIntent consumes the intent, so a later call sees the next one.
        waitFor(what = "an activity to be started") { name = nextStartedIntent()?.component?.className; name != null }
        return name!!
    }

    /** Lets background work (network, database, preferences) finish for [ms], running the main thread meanwhile. */
    fun settle(ms: Long) {
        // Unlike waitFor, always runs for the full time, with no condition to end it early.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
    }

    /** Landing -> phone -> OTP screen (sign-in or sign-up). */
    fun requestOtp(signUp: Boolean, number: String = phone) {
        // The same phone screen serves both flows; the button pressed on the landing screen
        // decides which.
        click(if (signUp) R.id.btnSignUp else R.id.btnHaveAccountTV)
        type(R.id.tv_phone_number, number)
        click(R.id.register_button)
        waitFor(what = "the OTP screen") { has(R.id.login_button) }
    }

    fun enterOtp(otp: String) {
        type(R.id.otp, otp)
        click(R.id.login_button)
    }

    /** Signs up with the OTP the server sent, up to the company form. */
    fun signUpToCompanyForm() {
        launchApp()
        requestOtp(signUp = true)
        enterOtp(server.auth.lastOtp(phone)!!)
        waitForSignupStep(0)
    }

    /** Signs in with the OTP the server sent. */
    fun signIn(number: String = phone) {
        // Uses the last OTP the server sent to that number, so it must follow requestOtp.
        requestOtp(false, number)
        enterOtp(server.auth.lastOtp(number)!!)
    }

    /** Picks [text] in a dropdown field as a tap on its suggestion does. */
    fun pick(@IdRes id: Int, text: String) {
        val field = view<AutoCompleteTextView>(id)
        // Suggestions may arrive over the network, so this waits until the adapter holds the item.
        waitFor(what = "\"$text\" in the dropdown") { (0 until (field.adapter?.count ?: 0)).any { field.adapter.getItem(it).toString() == text } }
        val adapter = field.adapter
        val position = (0 until adapter.count).first { adapter.getItem(it).toString() == text }
        // setText with filtering off leaves the dropdown as it is; the listener then gets a
        // throwaway ListView holding the adapter, as a tap on the suggestion would supply.
        field.setText(text, false)
        field.onItemClickListener.onItemClick(ListView(field.context).apply { this.adapter = adapter }, field, position, position.toLong())
        idle()
    }

    /** An account the server knows with its onboarding at [status]. */
    fun seedOnboarding(status: String, number: String = phone): ProOnboard {
        // Reuses the server's account for the number when one exists and attaches the new record
        // to it; toLong throws when the number holds anything but digits.
        val account = server.auth.accounts.getOrPut(number) { AuthRoutes.Account(server.newId(), number) }
        return ProOnboard(id = server.newId(), companyName = "Sharma Electricals", userName = "Amit", mobileNumber = number.toLong(),
            city = City(1, "Bengaluru", 77.46, 12.83, 77.78, 13.14), proOnboardStatus = status).also { account.proOnboard = it }
    }

    /** The sign-up step the onboarding form shows (0 company, 1 services, 2 documents). */
    fun signupStep(): Int = listOf(R.id.layout_company_details, R.id.layout_service_details, R.id.layout_document).indexOfFirst { has(it) }

    /**
     * Holds only while the sign-up fragment is shown and that step's layout is the one shown;
     * signupStep gives -1 while none of the three is.
     */
    fun waitForSignupStep(step: Int) =
        waitFor(what = "sign-up step $step") { shown() is SignupFragment && signupStep() == step }
}

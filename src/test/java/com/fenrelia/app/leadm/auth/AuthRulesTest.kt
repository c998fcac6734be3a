/*
 * Tests of the rules the sign-in jobs rely on: where a start or sign-in lands for each onboarding
 * status and company state, how a wrong OTP or an unknown number is handled, and how the stored
 * session comes back. Each seeds the server first, drives the screens as a user does, and then
 * checks the fragment shown or the activity started.
 */
package com.fenrelia.app.leadm.auth

import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.presentation.ui.authentication.LandingFragment
import com.fenrelia.app.leadm.presentation.ui.authentication.VerificationFragment
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the sign-in jobs rest on: routing by onboarding status and company state, wrong OTPs, the stored session. */
class AuthRulesTest : AuthTest() {

    /** Signs up with an OTP while the server holds onboarding at [status], then starts the app again. */
    private fun restartWithOnboarding(status: String) {
        // Unlike restartApp, the first activities stay open and the form's shared state is kept;
        // only a second launch follows.
        seedOnboarding(status)
        launchApp()
        requestOtp(signUp = true)
        enterOtp(server.auth.lastOtp(phone)!!)
        // Gives the stored session time to be written before the second start reads it.
        settle(1000)
        launchApp()
    }

    @Test
    fun storedOnboardingResumesAtItsStep() {
        restartWithOnboarding("COMPANY_CREATE_INITIATED")
        waitForSignupStep(1)
        // The resumed form offers a logout.
        assertTrue(has(R.id.tv_logout))
    }

    @Test
    fun storedServicesStepResumesAtDocuments() {
        restartWithOnboarding("COMPANY_SERVICES_ADDED")
        waitForSignupStep(2)
    }

    @Test
    fun storedDocumentsCollectedWaitsForVerification() {
        restartWithOnboarding("DOCUMENTS_COLLECTED")
        waitFor(what = "the verification screen") { shown() is VerificationFragment }
    }

    /** Signs in an account whose company is set up by [setup]; gives the screen it lands on. */
    private fun signInWithCompany(setup: (com.fenrelia.app.leadm.stub.AuthRoutes.SignedIn) -> Unit): Any? {
        setup(server.auth.seedSignedInUser(phone))
        launchApp()
        signIn()
        // Ends once the app leaves the OTP screen, either by finishing the activity or by showing
        // another fragment.
        waitFor(what = "a routing") { activity.isFinishing || shown() !is com.fenrelia.app.leadm.presentation.ui.authentication.VerifyOtpSigninFragment }
        // Gives the started activity's class name as a String when one was started, otherwise the
        // fragment now shown.
        return nextStartedIntent()?.component?.className ?: shown()
    }

    @Test
    fun unverifiedCompanyWaitsForVerification() {
        assertTrue(signInWithCompany { it.company.verified = false } is VerificationFragment)
    }

    @Test
    fun severalCompaniesGoHomeWhateverTheirState() {
        // A second, unverified company still sends the sign-in home.
        assertEquals(HomeActivity::class.java.name, signInWithCompany { server.auth.addCompany(it.account, "Second branch", verified = false) })
    }

    @Test
    fun wrongOtpShowsTheServerErrorAndStays() {
        server.auth.seedSignedInUser(phone)
        launchApp()
        requestOtp(signUp = false)
        val otp = server.auth.lastOtp(phone)!!
        // Any OTP other than the one sent.
        enterOtp(if (otp == "123456") "654321" else "123456")
        waitForText("Invalid OTP")
        assertTrue(has(R.id.login_button))
        // No activity started: the sign-in stays on the OTP screen.
        assertNull(nextStartedIntent())
    }

    @Test
    fun numberSignedUpOnThisDeviceSignsIn() {
        signUpToCompanyForm()
        restartApp() // the stored session has no onboarding record yet: the start stays on the landing screen
        waitFor(what = "the landing screen") { shown() is LandingFragment }
        // Once the server holds a company for the account, signing in goes home.
        server.auth.addCompany(server.auth.accounts.getValue(phone), "Sharma Electricals")
        signIn()
        assertEquals(HomeActivity::class.java.name, startedActivity())
    }

    @Test
    fun unknownNumberCannotSignIn() {
        launchApp()
        click(R.id.btnHaveAccountTV)
        type(R.id.tv_phone_number, phone)
        click(R.id.register_button)
        waitForText("No account found")
        // The phone step stays on screen.
        assertTrue(has(R.id.register_button))
    }

    @Test
    fun signedUpSessionIsRestoredOnTheNextStart() {
        signUpToCompanyForm()
        settle(1000)
        // Clears the token held in memory, so only the stored session can bring it back.
        AuthenticationInterceptor.authToken = null
        launchApp()
        // The token the server issued for this phone; single fails unless there is exactly one
        // such session.
        val token = server.auth.sessions.entries.single { it.value == phone }.key
        waitFor(what = "the restored session") { AuthenticationInterceptor.authToken == token }
    }

}

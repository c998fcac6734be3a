/*
 * Robolectric tests that each walk one sign-in or onboarding job end to end. Each starts from the
 * launcher or from an intent the app sends, then checks both the screen and what ApiServer
 * received or holds. Server data is seeded through server.auth before the app starts. Where a job
 * must outlast the process, restartApp ends the screens and clears memory while stored data stays.
 */
package com.fenrelia.app.leadm.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.navigation.Navigation
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.agreement.AgreementActivity
import com.fenrelia.app.leadm.presentation.ui.authentication.SignupFragment
import com.fenrelia.app.leadm.presentation.ui.authentication.VerificationFragment
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellAuthActivity
import com.fenrelia.app.leadm.presentation.ui.externalAuthentication.WorkbellVerifyOtpSigninFragment
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

/** One test per job of the sign-in area (J2-J11), each from the app's start or the intent the app sends. */
class AuthJobsTest : AuthTest() {
    /**
     * Compared with the class name of the intent the app starts.
     */
    private val home = HomeActivity::class.java.name

    @Test
    fun j2_storedSessionGoesStraightHome() {
        server.auth.seedSignedInUser(phone)
        launchApp()
        signIn()
        assertEquals(home, startedActivity())
        settle(1000) // the session is stored in the background
        // The second start must reach home from the stored session; the single verify request
        // below shows that no second OTP check took place.
        launchApp()
        assertEquals(home, startedActivity())
        assertEquals(1, server.receivedOn("POST", "auth/signin/verify").size)
    }

    @Test
    fun j3_signInWithPhoneAndOtp() {
        server.auth.seedSignedInUser(phone)
        launchApp()
        click(R.id.btnHaveAccountTV)
        // Five digits fail the local check, so no OTP request may reach the server.
        type(R.id.tv_phone_number, "98765")
        click(R.id.register_button)
        assertTrue(server.receivedOn("POST", "auth/signin/otp").isEmpty())
        // The +91 form is accepted, and the server receives only the bare ten digits.
        type(R.id.tv_phone_number, "+91$phone")
        click(R.id.register_button)
        waitFor(what = "the OTP screen") { has(R.id.login_button) }
        assertEquals("OTP sent to +91 $phone", text(R.id.tv_otp))
        assertEquals(phone, server.receivedOn("POST", "auth/signin/otp").single().json!!["phoneNumber"])
        enterOtp(server.auth.lastOtp(phone)!!)
        assertEquals(home, startedActivity())
    }

    @Test
    fun j4_signUpWithPhoneAndOtpOpensCompanyForm() {
        launchApp()
        requestOtp(signUp = true)
        enterOtp(server.auth.lastOtp(phone)!!)
        waitForSignupStep(0)
        // The OTP sign-up alone creates the server's account, before any form is sent.
        assertTrue(server.auth.accounts.containsKey(phone))
    }

    @Test
    fun j5_onboardingCompanyDetails() {
        launchApp()
        requestOtp(signUp = true)
        enterOtp(server.auth.lastOtp(phone)!!)
        waitForSignupStep(0)
        fillCompanyForm()
        click(R.id.btnSignUp)
        waitForSignupStep(1)
        // single fails unless the form was posted exactly once.
        val form = server.received.single { it.method == "POST" && it.path == "auth/signup" }.json!!
        assertEquals("Sharma Electricals", form["name"])
        assertEquals("Bengaluru", form["cityName"])
        assertEquals("Electrician", form["professionName"])
        assertEquals(3.0, form["professionId"]) // Electrician's, though it was picked from the narrowed list
        assertEquals("COMPANY_CREATE_INITIATED", server.auth.accounts.getValue(phone).proOnboard!!.proOnboardStatus)
    }

    @Test
    fun j6_onboardingServicesAndLocation() {
        toStep1()
        restartApp() // the stored onboarding record resumes at the services step, with its city's bounds
        waitForSignupStep(1)
        pick(R.id.services, "Plumbing")
        assertTrue(texts().contains("Plumbing"))
        type(R.id.locationAutoCompleteTextView, "MG Road")
        pick(R.id.locationAutoCompleteTextView, "12 MG Road, Bengaluru, Karnataka 560001, India")
        // Waits for the details request, then settles 200 ms so its answer is applied before the
        // pin code is typed.
        waitFor(what = "the place details") { server.receivedOn("GET", "places/details").isNotEmpty() }
        settle(200)
        type(R.id.etPinCode, "560001")
        click(R.id.btnSignUp)
        waitForSignupStep(2)
        val onboard = server.auth.accounts.getValue(phone).proOnboard!!
        assertEquals("COMPANY_SERVICES_ADDED", onboard.proOnboardStatus)
        assertEquals(listOf("Plumbing"), server.auth.companyServices.getValue(onboard.id!!).map { it.name })
        assertEquals("12 MG Road, Bengaluru, Karnataka 560001, India", onboard.address)
        // A second restart resuming at the documents step shows the services status was stored.
        restartApp()
        waitForSignupStep(2)
    }

    @Test
    fun j7_onboardingDocumentsThenVerification() {
        // The returned record is the same object the server's account holds, so its status can be
        // read after the app changes it.
        val onboard = seedOnboarding("COMPANY_SERVICES_ADDED")
        launchApp()
        requestOtp(signUp = true)
        enterOtp(server.auth.lastOtp(phone)!!)
        restartApp() // the stored onboarding record resumes at the documents step
        waitForSignupStep(2)
        chooseDocument(R.id.idProof, "PAN", R.id.btnIdProof)
        chooseDocument(R.id.addressProof, "ADHAR FRONT", R.id.btnAddressProof)
        chooseDocument(R.id.passportPhoto, "Photo", R.id.btnPhoto)
        click(R.id.btnSignUp)
        waitFor(what = "the verification screen") { shown() is VerificationFragment }
        // Each chosen document reached the server under its own key.
        assertEquals(setOf("pan", "adharFront", "photo"), server.auth.documents.getValue(onboard.id!!).toSet())
        assertEquals("DOCUMENTS_COLLECTED", onboard.proOnboardStatus)
        waitForText("being verified")
        restartApp()
        waitFor(what = "the verification screen again") { shown() is VerificationFragment }
        // Approval on the server is seen only at the next start, which then goes home.
        server.auth.approveOnboarding(phone)
        restartApp()
        assertEquals(home, startedActivity())
    }

    @Test
    fun j8_verificationGoesHomeOnceActiveAndLogsOut() {
        // The seeded company is changed in place, so the server reports it unverified and
        // inactive.
        val company = server.auth.seedSignedInUser(phone).company.apply { verified = false; status = "INACTIVE" }
        launchApp()
        signIn()
        waitFor(what = "the verification screen") { shown() is VerificationFragment }
        waitFor(what = "the status check") { server.receivedOn("GET", "companies/${company.id}").isNotEmpty() }
        click(R.id.tv_logout)
        waitFor(what = "the landing screen") { has(R.id.btnSignUp) }
        settle(1000)
        launchApp() // logged out: the start stays on the landing screen
        assertTrue(has(R.id.btnSignUp))
        // This launch started no activity.
        assertEquals(null, nextStartedIntent())

        signIn()
        waitFor(what = "the verification screen") { shown() is VerificationFragment }
        // Changing the same object makes the server's next status answer report the company active
        // and verified.
        company.verified = true
        company.status = "ACTIVE"
        settle(1000)
        launchApp() // the stored company is still unverified: the check runs again and now goes home
        assertEquals(home, startedActivity())
    }

    @Test
    fun j9_hubSpotSignupForm() {
        launchApp()
        // The HubSpot form is reached by navigating the auth screen's nav controller directly.
        Navigation.findNavController(activity, R.id.service_questions_nav_host_graph).navigate(R.id.hubSpotSignupFragment)
        idle()
        type(R.id.etMobileNumber, "+91$phone")
        type(R.id.citylist, "Pune")
        type(R.id.serviceList, "Painting")
        type(R.id.etCompanyName, "Pune Painters")
        type(R.id.etFullName, "Neha")
        type(R.id.etEmail, "neha@example.com")
        click(R.id.btnSignUp)
        waitForText("our team will verify")
        val lead = server.auth.hubSpotLeads.single()
        assertEquals(phone, lead["mobileNumber"])
        assertEquals("Pune Painters", lead["companyName"])
        clickText("Ok")
        click(R.id.btnHaveAccountTV)
        waitFor(what = "the sign-in screen") { has(R.id.register_button) }
    }

    @Test
    fun j10_agreementsAreSignedOneByOne() {
        val signedIn = server.auth.seedSignedInUser(phone)
        server.auth.addAgreement("Terms of service")
        server.auth.addAgreement("Lead policy")
        launchApp()
        signIn()
        assertEquals(home, startedActivity())
        launch(Intent(app, AgreementActivity::class.java)
            .putParcelableArrayListExtra("agreements", ArrayList(server.auth.agreements))
            .putExtra("companyId", signedIn.company.id))
        assertEquals("Terms of service", text(R.id.tvAgreementTitle))
        // Accepting stays disabled until the checkbox is ticked, and again for each following
        // agreement.
        assertFalse(view<android.view.View>(R.id.btnAcceptAgreement).isEnabled)
        click(R.id.cbAgree)
        click(R.id.btnAcceptAgreement)
        waitFor(what = "the second agreement") { text(R.id.tvAgreementTitle) == "Lead policy" }
        assertFalse(view<android.view.View>(R.id.btnAcceptAgreement).isEnabled)
        click(R.id.cbAgree)
        click(R.id.btnAcceptAgreement)
        assertEquals(home, startedActivity())
        // Every agreement ended up signed for this company.
        assertEquals(server.auth.agreements.map { it.id }.toSet(), server.auth.signedAgreements[signedIn.company.id])

        // a signature that cannot reach the server is reported, not left loading
        launch(Intent(app, AgreementActivity::class.java)
            .putParcelableArrayListExtra("agreements", ArrayList(server.auth.agreements))
            .putExtra("companyId", signedIn.company.id))
        // With the server down, the signature request fails, and the screen must report that.
        server.shutdown()
        click(R.id.cbAgree)
        click(R.id.btnAcceptAgreement)
        waitForText("Something went wrong")
    }

    @Test
    fun j11_workbellSignInStoresTheCredentials() {
        val signedIn = server.auth.seedSignedInUser(phone)
        // The company id is set on the fragment's class before its activity starts.
        WorkbellVerifyOtpSigninFragment.setCompanyId(signedIn.company.id)
        launch(Intent(app, WorkbellAuthActivity::class.java))
        type(R.id.tvWorkbellPhoneNumber, "9000000001")
        click(R.id.btnWorkbellSubmit)
        waitFor(what = "the Workbell OTP screen") { has(R.id.btnWorkbellLogin) }
        // A wrong OTP: 000000, unless that is the one the server sent, and then 111111.
        type(R.id.workbellOtp, "000000".takeIf { it != server.auth.lastOtp("9000000001") } ?: "111111")
        click(R.id.btnWorkbellLogin)
        waitForText("Invalid OTP")
        type(R.id.workbellOtp, server.auth.lastOtp("9000000001")!!)
        click(R.id.btnWorkbellLogin)
        waitFor(what = "the Workbell screen to close") { activity.isFinishing }
        assertEquals("WB9000000001", server.auth.proConfigs.getValue(signedIn.company.id!!).crmValue!!.crmId)
    }

    private fun fillCompanyForm() {
        type(R.id.etCompanyName, "Sharma Electricals")
        type(R.id.etOwnerName, "Amit Sharma")
        type(R.id.etEmail, "amit@example.com")
        type(R.id.profession, "Elec") // the dropdown narrows to what is typed, then the user picks
        // Typing "Elec" must narrow the professions to one suggestion before the pick.
        waitFor(what = "the narrowed professions") { view<android.widget.AutoCompleteTextView>(R.id.profession).adapter.count == 1 }
        pick(R.id.profession, "Electrician")
        pick(R.id.cities, "Bengaluru")
        type(R.id.etAddress, "12 MG Road")
    }

    private fun toStep1() {
        // Gets an onboarding to the services step: sign-up, company form, submit.
        signUpToCompanyForm()
        fillCompanyForm()
        click(R.id.btnSignUp)
        waitForSignupStep(1)
    }

    /** Picks a document type, taps its button and answers the system picker with a file. */
    private fun chooseDocument(field: Int, type: String, button: Int) {
        type(field, type)
        click(button)
        // The picker the button started for a result; its request intent is needed to answer it.
        val request = shadowOf(activity).nextStartedActivityForResult
        val uri = Uri.parse("content://documents/$type")
        // A content URI whose stream yields a short text body, so reading the chosen file
        // succeeds.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream("scan of $type".toByteArray()))
        // Delivers RESULT_OK with the URI as data, as the system picker would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        waitFor(what = "the file to be chosen") { texts().contains("1 file selected") }
    }
}

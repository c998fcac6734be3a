/*
 * Covers the profile jobs one test at a time, entering each screen the way the app does: from the
 * More tab, from the intent a tap queues, or through ProfileActivity's screen extra. Each test
 * signs in through ProfileTestBase, seeds what the screen loads on the server, drives the views,
 * and then asserts on both the server's records and the screen. Image steps are answered by
 * pickImage, which writes a small PNG, makes it readable through the content resolver and returns
 * it to the screen's pending picker request.
 */
package com.fenrelia.app.leadm.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.model.PackageCategory
import com.fenrelia.app.leadm.presentation.ui.authentication.AuthActivity
import com.fenrelia.app.leadm.presentation.ui.home.HomeActivity
import com.fenrelia.app.leadm.presentation.ui.profile.BankAccountDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.fenrelia.app.leadm.data.remote.AuthenticationInterceptor
import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.util.Date
import com.fenrelia.app.leadm.data.remote.model.WalletTransaction

/** One test per profile job (J34-J40), each from the intent the app sends (or the More tab), against the stand-in server. */
class ProfileJobsTest : ProfileTestBase() {

    /**
     * Opens Home directly and switches tabs by the tab's label; the user-name view marks the More
     * tab as loaded.
     */
    private fun openMoreTab() {
        launch(Intent(app, HomeActivity::class.java))
        clickText("More")
        waitFor(what = "the More tab") { has(R.id.tv_userName) }
    }

    /** Answers the image picker the screen opened with one PNG picture. */
    private fun pickImage(name: String) {
        // An 8x8 PNG in the app's cache is enough for the screen to read and upload.
        val file = java.io.File(app.cacheDir, "$name.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        // Without this registration, opening the file's Uri through the app's content resolver
        // would find no data.
        shadowOf(app.contentResolver).registerInputStream(uri, file.inputStream())
        // Precondition: the screen must already have asked for a result; this takes that pending
        // request.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun j34_moreTabShowsTheProfileAndOpensItsScreensHelpAndShare() {
        signIn()
        openMoreTab()
        assertEquals("Ravi", text(R.id.tv_userName))
        assertEquals("Version 281", text(R.id.tv_version))

        // Drains the intents started so far, so the next one read is the reviews intent.
        while (nextStartedIntent() != null) { }
        click(R.id.tv_myReviews)
        val reviews = nextStartedIntent()!!
        assertEquals("com.fenrelia.app.leadm.presentation.ui.profile.ProfileActivity", reviews.component?.className)
        // Reviews open as ProfileActivity with a boolean extra naming the screen.
        assertTrue(reviews.getBooleanExtra("REVIEWS_FRAGMENT", false))

        click(R.id.tv_help)
        waitForText("Contact us")
        assertEquals("Version 281", text(R.id.appVersion))
        click(R.id.callBtn)
        assertEquals("tel:+910000000000", nextStartedIntent()!!.data.toString())

        click(R.id.tv_share)
        // Share starts a chooser; the actual share intent travels inside it under EXTRA_INTENT.
        val share = nextStartedIntent()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("partner android app"))

        click(R.id.tv_logout)
        // Logout leaves an empty token on the interceptor and no companies in the session, then
        // opens sign-in.
        assertEquals("", AuthenticationInterceptor.authToken)
        assertNull((activity as BaseActivity).sessionManager.companies.value)
        assertEquals(AuthActivity::class.java.name, nextStartedIntent()!!.component?.className)
    }

    @Test
    fun j35_companiesListOpensTheCompanyWhoseEditIsSavedAndShownAtOnce() {
        signIn()
        openMoreTab()
        // Home is kept so the test can return to it after the edit screen closes.
        val home = activity
        waitForText("Profile for Acme Services")
        click(R.id.tv_myCompanies)
        // The queued intent has to be launched explicitly; under Robolectric, startActivity only
        // records it.
        launch(nextStartedIntent()!!)
        waitForText("Acme Services")
        row(R.id.rv_company, "Acme Services").performClick()
        waitFor(what = "the company form") { has(R.id.uploadButton) && text(R.id.companyName) == "Acme Services" }
        assertEquals("+919876543210", text(R.id.mobileNumber))

        type(R.id.companyName, "Acme Home Services")
        clickSaveMenu()
        waitFor(what = "the company update") { server.receivedOn("PUT", "companies/$companyId").isNotEmpty() }
        waitFor(what = "the screen to close") { activity.isFinishing }
        assertEquals("Acme Home Services", server.auth.companies[companyId]!!.name)
        // The form shows the number with its +91 prefix but sends it without: "+919876543210"
        // becomes "9876543210".
        assertEquals("9876543210", server.receivedOn("PUT", "companies/$companyId").single().json!!["mobileNumber"])

        activity = home
        // Home's profile header shows the new name without being relaunched.
        waitForText("Profile for Acme Home Services")
        openProfile("COMPANIES_FRAGMENT")
        row(R.id.rv_company, "Acme Home Services").performClick()
        waitFor(what = "the saved company in the form") { text(R.id.companyName) == "Acme Home Services" }
    }

    @Test
    fun j35_companyLogoIsUploadedAsMultipart() {
        signIn()
        openProfile("COMPANIES_FRAGMENT")
        waitForText("Acme Services")
        row(R.id.rv_company, "Acme Services").performClick()
        waitFor(what = "the company form") { has(R.id.uploadButton) }
        click(R.id.uploadButton)
        pickImage("logo")
        waitFor(what = "the logo upload") { server.receivedOn("POST", "companies/$companyId/logo").isNotEmpty() }
        waitFor(what = "the screen to close") { activity.isFinishing }
        assertEquals("Logo has been uploaded", lastToast())
        // The server records the logo under a /logos/ path.
        assertTrue(server.auth.companies[companyId]!!.logoUrl!!.startsWith("/logos/"))
        openProfile("COMPANIES_FRAGMENT")
        row(R.id.rv_company, "Acme Services").performClick()
        // Once the company has a logo, the placeholder view is gone from the form.
        waitFor(what = "the uploaded logo in the form") { has(R.id.logoContainer) && !has(R.id.logoPlaceholder) }
    }

    @Test
    fun j36_editUserSavesTheUserShownAtOnce() {
        signIn()
        openMoreTab()
        val home = activity
        click(R.id.tv_userName)
        launch(nextStartedIntent()!!)
        waitFor(what = "the user form") { text(R.id.name) == "Ravi" }
        assertEquals("ravi@example.com", text(R.id.email))
        type(R.id.name, "Ravi Kumar")
        clickSaveMenu()
        waitFor(what = "the user update") { server.receivedOn("PUT", "users/me").isNotEmpty() }
        waitFor(what = "the screen to close") { activity.isFinishing }
        // Server accounts are keyed by phone number.
        assertEquals("Ravi Kumar", server.auth.accounts[signedIn.account.phone]!!.firstName)
        assertEquals("Profile updated", lastToast())
        activity = home
        waitFor(what = "the saved name on the More tab") { text(R.id.tv_userName) == "Ravi Kumar" }
        openProfile("EDIT_USER_FRAGMENT")
        assertEquals("Ravi Kumar", text(R.id.name))
    }

    @Test
    fun j36_verifyEmailSendsTheLinkForThePickedCompany() {
        signIn()
        openMoreTab()
        click(R.id.tv_verifyEmail)
        waitFor(what = "the e-mail dialog") { has(R.id.btnSendLink) }
        assertEquals("ravi@example.com", view<EditText>(R.id.emailAddress).text.toString())
        type(R.id.emailAddress, "office@acme.example")
        click(R.id.btnSendLink)
        waitFor(what = "the link") { server.auth.emailLinksSent.isNotEmpty() }
        // The link is recorded as a pair of the company id and the typed address.
        assertEquals(companyId to "office@acme.example", server.auth.emailLinksSent.single())
        waitFor(what = "the toast") { lastToast() == "Verification link sent to office@acme.example" }
    }

    @Test
    fun j37_bankDetailsAreSubmittedAndShowTheAccountStatus() {
        signIn()
        BankAccountDetailsFragment.setCompanyId(companyId)
        BankAccountDetailsFragment.setCompanyName("Acme Services")
        openProfile("BANK_ACCOUNT_DETAILS_FRAGMENT")
        waitFor(what = "the bank form") { has(R.id.btnSubmitBankDetails) }
        // No status is shown before the first submit.
        assertTrue(!has(R.id.tv_status))
        type(R.id.accountHolderName, "Ravi Kumar")
        type(R.id.bankAccountNumber, "123456789012")
        type(R.id.ifscCode, "HDFC0000123")
        click(R.id.btnSubmitBankDetails)
        waitFor(what = "the bank details") { server.profile.bankDetails[companyId] != null }
        val stored = server.profile.bankDetails[companyId]!!
        assertEquals("123456789012", stored.accountNumber)
        assertEquals("HDFC0000123", stored.ifscCode)
        // Submitting the bank details also creates a payment gateway record for the company in
        // PENDING state.
        assertEquals("PENDING", server.opportunities.gateways[companyId]!!.status)
        waitFor(what = "the status") { has(R.id.tv_status) }
        assertEquals("Verification in progress", text(R.id.tv_status))
    }

    @Test
    fun j38_servicePackagesPricesAreSetAndListedAsMyPackages() {
        signIn()
        server.profile.offer(companyId, 4)
        val deep = server.profile.categories.getValue("cleaning").first { it.name == "Deep Cleaning" }
        // A category with no packages, added to check the empty-category toast.
        server.profile.categories.getValue("cleaning") += PackageCategory(server.newId(), "Sofa Cleaning") // no packages yet
        openProfile("MY_SERVICE_FRAGMENT")
        waitForText("Cleaning")
        row(R.id.recService, "Cleaning").performClick()
        waitForText("Deep Cleaning")
        row(R.id.recyclerView, "Sofa Cleaning").performClick()
        waitFor(what = "the empty category") { lastToast() == "No packages found" }
        row(R.id.recyclerView, "Deep Cleaning").performClick()
        waitForText("Deep Cleaning package")
        // The package screen gets the chosen category's id in its "serviceid" argument.
        assertEquals(deep.id, shownFragment(R.id.profile_nav_host_fragment)!!.requireArguments().getLong("serviceid"))
        row(R.id.recPackage, "Deep Cleaning package").performClick()
        waitForText("1 BHK")

        row(R.id.recCostPack, "1 BHK").performClick()
        waitFor(what = "the price dialog") { dialogs().isNotEmpty() }
        // The price dialog's field has no id, so it is found by walking the dialog's view tree.
        findEditText(dialogs().last().window!!.decorView)!!.setText("2500")
        clickText("Save")
        click(R.id.btnSubmit)
        waitFor(what = "the prices") { server.profile.companyCosts.isNotEmpty() }
        // One company's costs: the edited size is now 2500, and the other keeps the price the
        // server already had.
        assertEquals(listOf(2500.0, 3999.0), server.profile.companyCosts.values.single().map { it.price })
        waitFor(what = "the toast") { lastToast() == "Prices saved" }
        waitFor(what = "my packages") { has(R.id.recMyPackage) && rows(R.id.recMyPackage).isNotEmpty() }
        // The price text is built from the app's package_price string, so the assertion follows
        // any change to that format.
        assertTrue(rows(R.id.recMyPackage).single().containsAll(listOf("Deep Cleaning package", app.getString(R.string.package_price, 2500.0))))
    }

    @Test
    fun j38_serviceLineItemsListTheLineItemsOfTheCompanyServices() {
        signIn()
        server.profile.offer(companyId, 1, 2)
        server.estimates.addServiceLineItem(1, "Tap fitting", "Fit one tap")
        server.estimates.addServiceLineItem(2, "Switch board", "Replace a board")
        server.estimates.addServiceLineItem(3, "Wall painting", "Per wall")
        openProfile("MY_SERVICE_LINE_ITEM_FRAGMENT")
        // Only services 1 and 2 are offered, so the line item under service 3 is left out: two
        // rows.
        waitFor(what = "the line items") { rows(R.id.recyclerView).size == 2 }
        assertEquals(setOf(listOf("Tap fitting", "Fit one tap"), listOf("Switch board", "Replace a board")), rows(R.id.recyclerView).toSet())
    }

    @Test
    fun j39_reviewsShowTheCompanyReviews() {
        signIn()
        server.profile.addReview(companyId, "Asha Rao", 4.0, "Neat and on time", "Cleaning")
        openProfile("REVIEWS_FRAGMENT")
        waitForText("Neat and on time")
        // Each review row shows the reviewer, the text and the service.
        assertTrue(rows(R.id.reviews_recyclerview).single().containsAll(listOf("Asha Rao", "Neat and on time", "Cleaning")))
        assertTrue(!has(R.id.no_reviews))
    }

    @Test
    fun j39_transactionsShowTheWalletTransactions() {
        signIn()
        server.opportunities.transactions[companyId] = mutableListOf(
            WalletTransaction(1, "Wallet recharge", "Credit", "HTR2024", 5000.0, 5000.0, "SUCCESS", Date()),
            WalletTransaction(2, "Wallet recharge", "Credit", "HTR2025", 1000.0, 5000.0, "PENDING", Date()))
        openProfile("MY_TRANSACTIONS_FRAGMENT")
        waitForText("HTR2025")
        val rows = rows(R.id.recyclerView)
        // The first row's first four texts: title, reference, amount with two decimals after the
        // rupee sign, and status.
        assertEquals(listOf("Wallet recharge", "HTR2024", "₹ 5000.00", "SUCCESS"), rows[0].take(4))
        assertTrue(!has(R.id.no_projects))
        // The pay button on the pending row opens the payment screen.
        row(R.id.recyclerView, "HTR2025").findViewById<android.view.View>(R.id.btn_pay)!!.performClick()
        assertEquals("com.fenrelia.app.leadm.presentation.ui.payment.PaymentActivity", nextStartedIntent()!!.component?.className)
    }

    @Test
    fun j40_serviceImagesAreUploaded() {
        signIn()
        server.profile.offer(companyId, 4)
        server.home.images.add(com.fenrelia.app.leadm.stub.HomeRoutes.Image(companyId, 4, "earlier.png"))
        openProfile("UPLOAD_PROJECT_IMAGE_FRAGMENT")
        waitForText("Cleaning")
        row(R.id.recService, "Cleaning").performClick()
        pickImage("work1")
        waitFor(what = "the upload") { server.home.images.any { it.companyId == companyId && it.serviceId == 4L } }
        // The toast counts the images uploaded and names the service.
        waitFor(what = "the toast") { lastToast() == "1 images uploaded for Cleaning" }
    }

    @Test
    fun j40_vendorDetailsShowTheProfileIdAndCompany() {
        signIn()
        server.profile.offer(companyId, 3)
        openProfile("VENDOR_DETAIL_FRAGMENT")
        // The profile id is "VEN" followed by the company id.
        waitFor(what = "the profile id") { view<EditText>(R.id.etProfileId).text.toString() == "VEN$companyId" }
        assertEquals("Acme Services", text(R.id.companyName))
        assertEquals("Painting", view<TextView>(R.id.etServiceName).text.toString())
    }

    /**
     * Depth-first search that returns the first EditText in view order, or null when there is
     * none.
     */
    private fun findEditText(v: android.view.View): EditText? = when (v) {
        is EditText -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findEditText(v.getChildAt(it)) }
        else -> null
    }
}

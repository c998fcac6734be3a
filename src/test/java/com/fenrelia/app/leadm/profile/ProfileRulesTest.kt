/*
 * Checks the validation the profile jobs depend on. The company form is checked one field at a
 * time, each field blanked and then restored; after that come the mobile-length rule and a short
 * phone number, which is accepted. The bank form must refuse to submit with only the holder name
 * filled. Stored bank details must come back with their status text. Every refusal is checked on
 * the server too: no update request may arrive.
 */
package com.fenrelia.app.leadm.profile

import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.profile.BankAccountDetailsFragment as Bank
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the profile jobs rest on: the company form's checks, the bank form's. */
class ProfileRulesTest : ProfileTestBase() {

    private fun openCompanyForm() {
        openProfile("COMPANIES_FRAGMENT")
        waitForText("Acme Services")
        row(R.id.rv_company, "Acme Services").performClick()
        waitFor(what = "the company form") { has(R.id.uploadButton) && text(R.id.companyName) == "Acme Services" }
    }

    /**
     * Reads the error set on the layout's inner EditText; the bank form's checks below read the
     * error from the TextInputLayout itself instead.
     */
    private fun errorOf(id: Int) = view<TextInputLayout>(id).editText!!.error?.toString()

    @Test
    fun companyFormChecksRequiredFields() {
        signIn()
        openCompanyForm()
        val cases = listOf(
            Triple(R.id.address, "", "Please enter valid address"),
            Triple(R.id.zipCode, "", "Please enter valid pincode"),
            Triple(R.id.city, "", "Please enter valid city"),
            Triple(R.id.companyName, "", "Please enter valid company name"),
            Triple(R.id.mobileNumber, "", "Please enter valid mobile number"),
            Triple(R.id.phoneNumber, "", "Please enter valid phone number"),
            Triple(R.id.email, "", "Please enter valid email id")
        )
        // One field is blank per attempt. It is restored to its loaded value before the next one,
        // so each message comes from the field under test.
        for ((field, bad, message) in cases) {
            val good = text(field)
            type(field, bad)
            clickSaveMenu()
            assertEquals(message, errorOf(field))
            type(field, good)
        }
        // None of the seven refused saves reached the server.
        assertTrue(server.receivedOn("PUT", "companies/$companyId").isEmpty())

        val mobile = text(R.id.mobileNumber)
        // A mobile number too short to pass, even though it is not empty.
        type(R.id.mobileNumber, "+9198765")
        clickSaveMenu()
        // Lets any request the save started finish before asserting that none was sent.
        waitForAnswers("the refused save")
        assertTrue(server.receivedOn("PUT", "companies/$companyId").isEmpty())
        assertEquals("Please enter valid mobile number", errorOf(R.id.mobileNumber))

        type(R.id.mobileNumber, mobile)
        // A seven-digit phone number is accepted, unlike a short mobile number.
        type(R.id.phoneNumber, "4023456")
        clickSaveMenu()
        waitFor(what = "the update with a short phone number") { server.receivedOn("PUT", "companies/$companyId").isNotEmpty() }
    }

    @Test
    fun bankFormNeedsHolderAccountAndIfsc() {
        signIn()
        Bank.setCompanyId(companyId)
        openProfile("BANK_ACCOUNT_DETAILS_FRAGMENT")
        waitFor(what = "the bank form") { has(R.id.btnSubmitBankDetails) }
        type(R.id.accountHolderName, "Ravi Kumar")
        click(R.id.btnSubmitBankDetails)
        // The filled field carries no error, while each empty one reads "Required".
        assertNull(view<TextInputLayout>(R.id.accountHolderName).error)
        assertEquals("Required", view<TextInputLayout>(R.id.bankAccountNumber).error?.toString())
        assertEquals("Required", view<TextInputLayout>(R.id.ifscCode).error?.toString())
        // Idling before the check means a request started by the click would already be recorded.
        idle()
        assertTrue(server.receivedOn("POST", "companies/$companyId/bank-details").isEmpty())
    }

    @Test
    fun storedBankDetailsAreShownWithTheActiveStatus() {
        signIn()
        server.profile.bankDetails[companyId] = com.fenrelia.app.leadm.data.remote.model.BankDetails(
            "Ravi Kumar", "99887766", "SBIN0001", "Bank passbook", null, "ACTIVE", "acc_1")
        Bank.setCompanyId(companyId)
        openProfile("BANK_ACCOUNT_DETAILS_FRAGMENT")
        waitFor(what = "the stored details") { text(R.id.bankAccountNumber) == "99887766" }
        assertEquals("Your payment account is active", text(R.id.tv_status))
    }
}

/*
 * Checks that the reviews and bank-details screens reached from Home's profile follow the company
 * picked in Home's menu. A second company is added and each company gets a review that tells them
 * apart. A stale company id is left on the bank fragment first, so the test fails if that screen
 * falls back to it.
 */
package com.fenrelia.app.leadm.profile

import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.home.HomeTestBase
import com.fenrelia.app.leadm.presentation.ui.profile.BankAccountDetailsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** From the launcher: the profile screens load and save the company picked on Home, not the first one. */
class ProfileCompanyChoiceTest : HomeTestBase() {

    @Test
    fun profileScreensUseTheCompanyPickedOnHome() {
        signedIn = server.auth.seedSignedInUser(phone)
        val banyan = server.auth.addCompany(signedIn.account, "Banyan Fixers").id!!
        server.profile.addReview(banyan, "Asha Rao", 5.0, "Fixed the tap", "Plumbing")
        server.profile.addReview(companyId, "Mohan Das", 3.0, "Late by an hour", "Cleaning")
        // The class-level id points at the first company, so bank details landing under the second
        // company can only come from the Home pick.
        BankAccountDetailsFragment.setCompanyId(companyId) // as a project of the first company leaves it
        val home = startSignedIn()
        pickMenuItem("Banyan Fixers")
        click(R.id.profileFragment)
        waitForText("Profile for Banyan Fixers")

        click(R.id.tv_myReviews)
        follow("ProfileActivity")
        waitForText("Fixed the tap")
        // The first company's review must not appear on the second company's reviews.
        assertFalse(texts().contains("Late by an hour"))

        // follow moved the current activity to ProfileActivity; the bank entry is tapped from
        // Home.
        activity = home
        click(R.id.tv_myBankAccountDetails)
        follow("ProfileActivity")
        waitFor(what = "the bank form") { has(R.id.btnSubmitBankDetails) }
        type(R.id.accountHolderName, "Ravi Kumar")
        type(R.id.bankAccountNumber, "123456789012")
        type(R.id.ifscCode, "HDFC0000123")
        click(R.id.btnSubmitBankDetails)
        waitFor(what = "the bank details") { server.profile.bankDetails[banyan] != null }
        // Nothing may be stored for the first company, which the stale id would have chosen.
        assertNull(server.profile.bankDetails[companyId])
    }
}

/*
 * Drives three estimate journeys through the real screens with the helpers from EstimateTestBase:
 * each test seeds the server, types and clicks by view id, and waits for the expected screen or
 * text. Each result is checked twice, on screen and in the maps the server stored, so a form that
 * shows the right value but sends the wrong one still fails.
 */
package com.fenrelia.app.leadm.estimate

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.fenrelia.app.leadm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J21 create/edit an estimate, J22 view/send/edit it, J24 pick a service line item, from the project screen's Estimate button. */
class EstimateJobsTest : EstimateTestBase() {

    @Test
    fun j21_createEstimateWithLineItemsAndDiscount_savesItAndShowsItsDetail() {
        // The launcher path signs in a fresh seeded user and reaches the project through the leads
        // list. The form arrives already filled with the project's customer name and number.
        openEstimateScreen(fromLauncher = true)
        assertEquals("Asha Rao", text(R.id.etCustomerName))
        assertEquals("9876543210", text(R.id.etMobileNumber))
        type(R.id.etEstimateTitle, "Living room painting")
        addItem("Wall putty", "2", "300")
        addItem("Primer", "1", "400")
        click(R.id.btnDiscount)
        type(R.id.discountInput, "10")
        clickText("Apply")
        // Items total 2 × 300 + 1 × 400 = 1000. The 10 percent discount gives 100, shown in
        // parentheses with an Rs. prefix, and the total is 1000 − 100 = 900.
        assertEquals("₹1000.00", text(R.id.items_total))
        assertEquals("(Rs.100.00)", text(R.id.discount))
        assertEquals("₹900.00", text(R.id.total))

        click(R.id.btnSaveEstimate)
        // Saving opens the detail, whose heading uses the project id 77 as proJobId and the
        // customer name.
        waitForText("Estimate #77 for Asha Rao")
        // single() also asserts that saving stored exactly one estimate.
        val saved = server.estimates.estimates.values.single()
        assertEquals(77L, (saved["proJobId"] as Number).toLong())
        assertEquals("Living room painting", saved["title"])
        assertEquals(mapOf("subTotal" to 1000.0, "discount" to 100.0, "total" to 900.0), saved["calculation"])
        assertEquals(listOf("Wall putty", "Primer"), (saved["lineItems"] as List<*>).map { (it as Map<*, *>)["name"] })
        // A new estimate is a draft, and the badge shows drafts as Pending. The detail's total has
        // no currency sign, unlike the form's.
        assertEquals("Pending", text(R.id.tvStatus))
        assertEquals("900.00", text(R.id.tvTotal))
    }

    @Test
    fun j22_estimateDetail_sendsTheEstimate_callsTheCustomer_andEditsThroughItsMenu() {
        // Each line item is name to (quantity to rate); 77 is the project id the estimate belongs
        // to.
        val id = server.estimates.addEstimate(77, "Asha Rao", listOf("Wall putty" to (2.0 to 300.0)),
            mobileNumber = "9876543210", title = "Painting", location = "Pune")
        openDetail(id)
        assertTrue(text(R.id.tvEstNumber).startsWith("Estimate #77 for Asha Rao"))
        assertEquals("Pune", text(R.id.tvClientAddress1))
        assertTrue(texts().contains("Wall putty"))

        // Sending moves the estimate to SENT both on the badge and on the server, and hides the
        // share action, which only a draft shows.
        click(R.id.shareEstimate)
        waitFor(what = "the SENT badge") { text(R.id.tvStatus) == "SENT" }
        assertEquals("SENT", storedEstimate(id)["status"])
        assertFalse(has(R.id.shareEstimate))

        click(R.id.callBtn)
        // The call button opens the dialer with the customer's number through ACTION_DIAL; it does
        // not place the call.
        val dial = nextStartedIntent()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:9876543210"), dial.data)

        shadowOf(activity).clickMenuItem(R.id.editMenu)
        // Edit reopens the form loaded from the stored estimate, and saving updates that same
        // estimate: the server still holds exactly one.
        waitFor(what = "the loaded estimate in the form") { has(R.id.btnSaveEstimate) && text(R.id.etEstimateTitle) == "Painting" }
        assertEquals("Edit estimate", (activity as AppCompatActivity).supportActionBar?.title)
        type(R.id.etEstimateTitle, "Painting and putty")
        click(R.id.btnSaveEstimate)
        waitFor(what = "the edited detail") { has(R.id.tvTitle) && text(R.id.tvTitle) == "Painting and putty" }
        assertEquals(1, server.estimates.estimates.size)
        assertEquals("Painting and putty", storedEstimate(id)["title"])
    }

    @Test
    fun j24_pickServiceLineItem_listsTheServicesItems_andTheFilledItemComesBackToTheEstimate() {
        // Items of service 9 match the project's serviceId, so they are listed; the service 10
        // item must stay out, and the GET must carry serviceId=9.
        server.estimates.addServiceLineItem(9, "Wall putty", "Two coats", 300.0, "SQFT")
        server.estimates.addServiceLineItem(9, "Primer", "One coat", 150.0)
        server.estimates.addServiceLineItem(10, "Tiles", "Another service")
        openEstimateScreen()

        click(R.id.btnPickItem)
        waitForText("Wall putty")
        assertTrue(texts().contains("Primer"))
        assertFalse(texts().contains("Tiles"))
        assertEquals("9", server.receivedOn("GET", "line-items").last().query("serviceId"))
        // "put" matches only "Wall putty", so Primer drops out of the list.
        type(R.id.searchPackage, "put")
        assertFalse(texts().contains("Primer"))

        clickText("Wall putty")
        waitFor(what = "the line item form") { has(R.id.btn_save) }
        assertEquals("Wall putty", text(R.id.etItemName))
        // The picked item's rate arrives as the double 300.0. With quantity 3 the estimate total
        // becomes 3 × 300 = 900.
        assertEquals("300.0", text(R.id.rate))
        type(R.id.etItemCount, "3")
        click(R.id.btn_save)

        waitFor(what = "the estimate form") { has(R.id.btnSaveEstimate) }
        assertTrue(texts().contains("Wall putty"))
        assertEquals("₹900.00", text(R.id.total))

        // the list, resumed without a connection to the server, shows its failed load's error once
        click(R.id.btnPickItem)
        waitForText("Primer")
        // The list is loaded first and the server is shut down afterwards, so only the reload on
        // resume fails.
        server.shutdown()
        val list = shownFragment(R.id.estimate_nav_host_fragment)!!
        pauseAndResume(list)
        waitFor(what = "the error") { dialogs().isNotEmpty() }
        // About 400 ms of extra idling gives any repeated load or observer time to stack another
        // dialog; exactly one must remain.
        repeat(20) { Thread.sleep(20); idle() }
        assertEquals(1, dialogs().size)
    }
}

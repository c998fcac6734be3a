/*
 * Checks the rules under the estimate journeys, each on a freshly opened detail screen. Totals
 * apply the discount as a percentage of the items total, both on the detail and after a line is
 * removed in the form. The badge maps each status to a label and colour, and only a draft can be
 * shared. Status changes and deletion go through the more-actions dialog, and a failed send can be
 * retried with the same button.
 */
package com.fenrelia.app.leadm.estimate

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenrelia.app.leadm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the estimate jobs rest on: totals with a discount, the status badge, and recovery after a failed request. */
class EstimateRulesTest : EstimateTestBase() {

    @Test
    fun totals_discountIsAPercentOfTheItemsTotal_onTheDetail_andAfterRemovingALineInTheForm() {
        // The trailing 15.0 is the discount percent. 2 × 300 + 400 = 1000, 15% of that is 150, and
        // the total is 850.
        val id = server.estimates.addEstimate(77, "Asha Rao", listOf("Wall putty" to (2.0 to 300.0), "Primer" to (1.0 to 400.0)), 15.0)
        openDetail(id)
        assertEquals("1000.00", text(R.id.tvSubTotal))
        assertEquals("(Rs.150.00)", text(R.id.tvDiscount))
        assertEquals("850.00", text(R.id.tvTotal))

        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.editMenu)
        waitFor(what = "the loaded lines") { has(R.id.btnSaveEstimate) && texts().contains("Primer") }
        assertEquals("₹850.00", text(R.id.total))
        // Removing Primer leaves 600; 15% of 600 is 90, so the total is 510. The discount is
        // recomputed from the percent, not kept as 150.
        deleteLine("Primer")
        assertEquals("₹600.00", text(R.id.items_total))
        assertEquals("(Rs.90.00)", text(R.id.discount))
        assertEquals("₹510.00", text(R.id.total))
        click(R.id.btnSaveEstimate)
        waitFor(what = "the saved totals") { has(R.id.tvTotal) && text(R.id.tvTotal) == "510.00" }
        assertEquals(mapOf("subTotal" to 600.0, "discount" to 90.0, "total" to 510.0), storedEstimate(id)["calculation"])
    }

    @Test
    fun statusBadge_showsEachEstimateStatusInItsColours_andOnlyADraftCanBeShared() {
        // Maps each server status to (badge text, text colour, share action visible). Only DRAFT
        // has the share action.
        val expected = mapOf(
            "DRAFT" to Triple("Pending", R.color.badge_blue_grey_text, true),
            "SENT" to Triple("SENT", R.color.badge_dark_green_text, false),
            "CONVERTED" to Triple("CONVERTED", R.color.badge_dark_green_text, false),
            "DECLINED" to Triple("Cancelled", R.color.badge_red_text, false)
        )
        for ((status, badge) in expected) {
            // Every status gets its own estimate and a newly opened screen.
            openDetail(server.estimates.addEstimate(77, "Asha Rao", listOf("Primer" to (1.0 to 400.0)), status = status))
            val tvStatus = view<TextView>(R.id.tvStatus)
            // The status is the assertion message, so a failure names the status that broke.
            assertEquals(status, badge.first, tvStatus.text.toString())
            assertEquals(status, ContextCompat.getColor(app, badge.second), tvStatus.currentTextColor)
            assertEquals(status, badge.third, view<View>(R.id.shareEstimate).visibility == View.VISIBLE)
            // Finishing and idling closes this screen before the next iteration opens another.
            activity.finish()
            idle()
        }
    }

    @Test
    fun moreActions_changeTheStatus_andDeleteTheEstimateAfterConfirming() {
        val id = server.estimates.addEstimate(77, "Asha Rao", listOf("Primer" to (1.0 to 400.0)))
        openDetail(id)
        click(R.id.moreActions)
        chooseAction("Mark as declined")
        // A declined estimate shows the Cancelled label, while the server stores DECLINED.
        waitFor(what = "the declined badge") { text(R.id.tvStatus) == "Cancelled" }
        assertEquals("DECLINED", storedEstimate(id)["status"])

        click(R.id.moreActions)
        chooseAction("Delete estimate")
        clickText("Yes")
        // Deleting after confirming closes the screen and removes the estimate on the server.
        waitFor(what = "the estimate screen to close") { activity.isFinishing }
        assertTrue(server.estimates.estimates.isEmpty())
    }

    /** Picks [item] from the more-actions list dialog. */
    private fun chooseAction(item: String) {
        // The newest dialog must be a framework AlertDialog; the cast fails for any other type.
        val list = (dialogs().last() as android.app.AlertDialog).listView
        // The row is found by its adapter item's text, and first() throws if no item matches.
        // performItemClick uses the child view at that position, so the row has to be laid out
        // already.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(list.getChildAt(position), position, position.toLong())
        idle()
    }

    @Test
    fun failedSend_showsTheError_andTheEstimateCanBeSentAgain() {
        // Taking the estimate out of the server's map makes the first send fail with the server's
        // "Estimate not found"; putting it back lets the second send succeed.
        val id = server.estimates.addEstimate(77, "Asha Rao", listOf("Primer" to (1.0 to 400.0)))
        openDetail(id)
        val stored = server.estimates.estimates.remove(id)!!
        click(R.id.shareEstimate)
        waitForText("Estimate not found")
        // The error dialogs are dismissed so the next click reaches the screen underneath.
        dialogs().forEach { it.dismiss() }

        server.estimates.estimates[id] = stored
        click(R.id.shareEstimate)
        waitFor(what = "the SENT badge") { text(R.id.tvStatus) == "SENT" }
        assertEquals("SENT", storedEstimate(id)["status"])
        // Two POSTs show the failed send did not block a second attempt from the same button.
        assertTrue(server.receivedOn("POST", "estimates/$id/send").size == 2)
    }
}

/*
 * Drives the invoice screen reached from a work order's more-actions menu. openInvoice seeds a
 * work order for company 5 with one line item, launches WorkOrderActivity the way the app does,
 * and opens the invoice. collect then picks a payment mode and submits. The tests check what the
 * screen shows, the invoice the server stored, and the screen's return to the work order. They
 * cover a normal collection, a booking-flow order raised to its visiting charge, and a rejected
 * request followed by a successful retry.
 */
package com.fenrelia.app.leadm.estimate

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import com.fenrelia.app.leadm.AppTest
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderActivity
import com.fenrelia.app.leadm.presentation.ui.workorder.WorkOrderDetailFragment
import com.fenrelia.app.leadm.stub.WorkOrderRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** J23: collect a work order's payment through an invoice; the visiting-charge floor; a rejected invoice. */
class InvoiceTest : AppTest() {

    /** Opens the work order as the app does (extra workOrderId) and its "make invoice" action. */
    private fun openInvoice(itemsTotal: Double, bookingFlow: String? = null, visitingCharge: Double? = null): WorkOrderRoutes.WorkOrder {
        // The single line item has quantity 1 and amount itemsTotal, so the invoice's items total
        // equals itemsTotal.
        val workOrder = server.workOrders.seedWorkOrder(5, "Asha Rao", listOf(Date()),
            lineItems = listOf(mapOf("name" to "Painting", "quantity" to 1.0, "rate" to itemsTotal, "amount" to itemsTotal)))
        workOrder.bookingFlow = bookingFlow
        workOrder.bookingVisitingCharges = visitingCharge
        // These static values on WorkOrderActivity must be in place before launch: no project,
        // company 5.
        WorkOrderActivity.setProject(null)
        WorkOrderActivity.setCompanyId(5)
        launch(Intent(app, WorkOrderActivity::class.java).putExtra("workOrderId", workOrder.id))
        // Waits until the static WorkOrderDetailFragment.workOrder holds this order and its menu
        // button exists.
        waitFor(what = "the work order") { WorkOrderDetailFragment.workOrder?.id == workOrder.id && has(R.id.btnMoreAction) }
        click(R.id.btnMoreAction)
        click(R.id.makeInvoice)
        waitFor(what = "the invoice screen") { has(R.id.btnCollectPayment) }
        return workOrder
    }

    private fun collect(medium: String) {
        val mode = view<AutoCompleteTextView>(R.id.paymentMode)
        // Calls the dropdown's item listener directly with the medium's index in the list [UPI,
        // CASH], so that list has to match the order the screen uses.
        mode.onItemClickListener.onItemClick(null, mode, listOf("UPI", "CASH").indexOf(medium), 0)
        idle()
        click(R.id.btnCollectPayment)
    }

    @Test
    fun j23_collectPayment_createsTheInvoiceOfTheWorkOrder_andGoesBack() {
        val workOrder = openInvoice(1500.0)
        assertTrue(texts().contains("Painting"))
        assertEquals("₹1500.0", text(R.id.total))
        // Collecting stays disabled until a payment mode is picked.
        assertFalse(view<View>(R.id.btnCollectPayment).isEnabled)

        collect("UPI")
        waitFor(what = "the invoice") { server.estimates.invoices[workOrder.id] != null }
        waitFor(what = "the work order again") { has(R.id.btnMoreAction) }
        assertEquals("Amount marked as completed successfully", lastToast())
        val invoice = server.estimates.invoices.getValue(workOrder.id).single()
        assertEquals("UPI", invoice["paymentMedium"])
        assertEquals(1500.0, invoice["amountPaid"])
        assertEquals("PERCENTAGE", invoice["discountType"])
        // The server's stored map holds the company id as a Double.
        assertEquals(5.0, invoice["companyId"])
    }

    @Test
    fun visitingCharge_bookingFlowTotalBelowTheChargeIsRaisedToIt_andThatAmountIsCollected() {
        // Items total 200, visiting charge 300: the screen adds the 100 difference as visiting
        // charges, raising the total to 300, and 300 is what gets collected.
        val workOrder = openInvoice(200.0, "BOOKING_FLOW", 300.0)
        assertTrue(has(R.id.layout_visiting_charges))
        assertEquals("₹100.0", text(R.id.visiting_charges))
        assertEquals("₹300.0", text(R.id.total))
        collect("CASH")
        waitFor(what = "the invoice") { server.estimates.invoices[workOrder.id] != null }
        assertEquals(300.0, server.estimates.invoices.getValue(workOrder.id).single()["amountPaid"])
    }

    @Test
    fun rejectedInvoice_showsTheServersReason_andCanBeCollectedAgain() {
        val workOrder = openInvoice(800.0)
        // Removing the work order from the server makes the invoice request fail with the server's
        // reason, "Work order not found"; putting it back lets the next click succeed.
        server.workOrders.workOrders.remove(workOrder.id)
        collect("CASH")
        waitForText("Work order not found")
        dialogs().forEach { it.dismiss() }
        idle()

        server.workOrders.workOrders[workOrder.id] = workOrder
        click(R.id.btnCollectPayment)
        waitFor(what = "the invoice") { server.estimates.invoices[workOrder.id] != null }
        assertEquals(2, server.receivedOn("POST", "invoices").size)
        waitFor(what = "the work order again") { has(R.id.btnMoreAction) }
        // Two POSTs but one toast: only the successful collection shows the success toast.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}

/*
 * Gathers one invoice's line items, calculation, payment medium, amount paid and discount, tied by
 * id to a work order, a job and a company.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.model.Calculation
import com.fenrelia.app.leadm.data.remote.model.LineItemLink

/** Request body of createInvoice. */
class InvoiceForm {
    var paymentMedium: String? = null
    var calculation: Calculation? = null
    var lineItems: List<LineItemLink>? = null
    var workOrderId: Long? = null
    var proJobId: Long? = null
    var amountPaid: Double? = null
    var discount: Double? = null
    var discountType: String? = null
    var companyId: Long? = null
}

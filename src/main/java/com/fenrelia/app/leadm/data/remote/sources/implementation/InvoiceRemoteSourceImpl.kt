/*
 * Implements InvoiceRemoteSource by passing the InvoiceForm to HtrServices.createInvoice and
 * returning its Response unchanged.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.requests.InvoiceForm
import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.InvoiceRemoteSource

class InvoiceRemoteSourceImpl(private val htrServices: HtrServices) : InvoiceRemoteSource {
    override suspend fun createInvoice(invoiceForm: InvoiceForm) = htrServices.createInvoice(invoiceForm)
}

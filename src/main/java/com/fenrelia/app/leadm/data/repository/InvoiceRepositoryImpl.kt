/*
 * Creates an invoice through InvoiceRemoteSource and wraps the outcome in a Resource via
 * resourceOf, reporting a failure as an ErrorBody whose details are the failure's message.
 */
package com.fenrelia.app.leadm.data.repository

import com.fenrelia.app.leadm.data.remote.requests.InvoiceForm
import com.fenrelia.app.leadm.data.remote.sources.InvoiceRemoteSource
import model.ErrorBody
import repository.InvoiceRepository
import util.Resource

class InvoiceRepositoryImpl(private val invoiceRemoteSource: InvoiceRemoteSource) : InvoiceRepository {
    /**
     * A null success value is turned into the empty string.
     */
    override suspend fun createInvoice(invoiceForm: InvoiceForm): Resource<Any> =
        resourceOf({ invoiceRemoteSource.createInvoice(invoiceForm) }, { ErrorBody(details = it.message) }) { it ?: "" }
}

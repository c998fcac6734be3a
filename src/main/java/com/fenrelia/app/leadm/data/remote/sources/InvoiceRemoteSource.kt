/*
 * Declares one call that posts an InvoiceForm and returns a Response whose body type is Any.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.requests.InvoiceForm
import retrofit2.Response

interface InvoiceRemoteSource {
    suspend fun createInvoice(invoiceForm: InvoiceForm): Response<Any>
}

/*
 * Returns Resource<Any> because success and error carry different payload types, so the status
 * decides how to read the data.
 */
package repository

import com.fenrelia.app.leadm.data.remote.requests.InvoiceForm
import util.Resource

interface InvoiceRepository {
    /** Success carries the created invoice; an error carries a model.ErrorBody with the reason. */
    suspend fun createInvoice(invoiceForm: InvoiceForm): Resource<Any>
}

/*
 * Wraps the shared HtrServices in InvoiceRemoteSourceImpl, exposed as InvoiceRemoteSource for the
 * invoice repository.
 */
package di

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.InvoiceRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.implementation.InvoiceRemoteSourceImpl

object ProvideInvoiceRemoteSourceFactory {
    @JvmStatic
    fun provideInvoiceRemoteSource(htrServices: HtrServices): InvoiceRemoteSource = InvoiceRemoteSourceImpl(htrServices)
}

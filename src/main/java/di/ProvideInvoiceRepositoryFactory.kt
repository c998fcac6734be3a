/*
 * Builds InvoiceRepositoryImpl from the invoice remote source, which is the only argument its
 * constructor receives, and binds it as InvoiceRepository.
 */
package di

import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.sources.InvoiceRemoteSource
import com.fenrelia.app.leadm.data.repository.InvoiceRepositoryImpl
import repository.InvoiceRepository

object ProvideInvoiceRepositoryFactory {
    @JvmStatic
    fun provideInvoiceRepository(invoiceRemoteSource: InvoiceRemoteSource, @Suppress("UNUSED_PARAMETER") authTokenDao: AuthTokenDao): InvoiceRepository = InvoiceRepositoryImpl(invoiceRemoteSource)
}

/*
 * Wraps the shared HtrServices in PaymentRemoteSourceImpl, exposed as PaymentRemoteSource.
 */
package di

object ProvidePaymentRemoteSourceFactory {
    @JvmStatic
    fun providePaymentRemoteSource(htrServices: com.fenrelia.app.leadm.data.remote.services.HtrServices): com.fenrelia.app.leadm.data.remote.sources.PaymentRemoteSource = com.fenrelia.app.leadm.data.remote.sources.implementation.PaymentRemoteSourceImpl(htrServices)
}

/*
 * Wraps the shared HtrServices in WalletRemoteSourceImpl, for the profile repository.
 */
package di

object ProvideWalletRemoteSourceFactory {
    @JvmStatic
    fun provideWalletRemoteSource(htrServices: com.fenrelia.app.leadm.data.remote.services.HtrServices): com.fenrelia.app.leadm.data.remote.sources.WalletRemoteSource = com.fenrelia.app.leadm.data.remote.sources.implementation.WalletRemoteSourceImpl(htrServices)
}

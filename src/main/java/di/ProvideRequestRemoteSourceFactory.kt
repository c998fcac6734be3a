/*
 * Wraps the shared HtrServices in RequestRemoteSourceImpl, which feeds the dashboard repository
 * its request data.
 */
package di

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.RequestRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.implementation.RequestRemoteSourceImpl

/** Hilt factory of RequestRemoteSource. */
object ProvideRequestRemoteSourceFactory {
    @JvmStatic
    fun provideRequestRemoteSource(api: HtrServices): RequestRemoteSource = RequestRemoteSourceImpl(api)
}

package di

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.RequestRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.implementation.RequestRemoteSourceImpl

/** Hilt factory of the home area's RequestRemoteSource. */
object ProvideRequestRemoteSourceFactory {
    @JvmStatic
    fun provideRequestRemoteSource(api: HtrServices): RequestRemoteSource = RequestRemoteSourceImpl(api)
}

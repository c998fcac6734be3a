/*
 * Wraps the shared HtrServices in ServiceRemoteSourceImpl, which the package repository is built
 * on.
 */
package di

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ServiceRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.implementation.ServiceRemoteSourceImpl

object ProvideServiceRemoteSourceFactory {
    @JvmStatic
    fun provideServiceRemoteSource(htrServices: HtrServices): ServiceRemoteSource = ServiceRemoteSourceImpl(htrServices)
}

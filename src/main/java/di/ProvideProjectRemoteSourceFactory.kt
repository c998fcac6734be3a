/*
 * Wraps the shared HtrServices in ProjectRemoteSourceImpl, so project calls go through the same
 * Retrofit client.
 */
package di

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ProjectRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.implementation.ProjectRemoteSourceImpl

/** Hilt factory of ProjectRemoteSource. */
object ProvideProjectRemoteSourceFactory {
    @JvmStatic
    fun provideProjectRemoteSource(api: HtrServices): ProjectRemoteSource = ProjectRemoteSourceImpl(api)
}

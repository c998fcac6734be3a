/*
 * Wraps the shared HtrServices in EstimatesRemoteSourceImpl, exposed as EstimatesRemoteSource for
 * the estimate repository.
 */
package di

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.implementation.EstimatesRemoteSourceImpl

object ProvideEstimatesRemoteSourceFactory {
    @JvmStatic
    fun provideEstimatesRemoteSource(htrServices: HtrServices): EstimatesRemoteSource = EstimatesRemoteSourceImpl(htrServices)
}

/*
 * Wraps the shared HtrServices in ServiceLineItemRemoteSourceImpl, which the line item repository
 * is built on.
 */
package di

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ServiceLineItemRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.implementation.ServiceLineItemRemoteSourceImpl

object ProvideServiceLineItemRemoteSourceFactory {
    @JvmStatic
    fun provideServiceLineItemRemoteSource(htrServices: HtrServices): ServiceLineItemRemoteSource = ServiceLineItemRemoteSourceImpl(htrServices)
}

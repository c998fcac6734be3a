/*
 * Builds LineItemRepositoryImpl on top of the service line item remote source, which is all it
 * receives, and binds it as LineItemRepository.
 */
package di

import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.sources.ServiceLineItemRemoteSource
import com.fenrelia.app.leadm.data.repository.LineItemRepositoryImpl
import repository.LineItemRepository

object ProvideLineItemRepositoryFactory {
    @JvmStatic
    fun provideLineItemRepository(serviceLineItemRemoteSource: ServiceLineItemRemoteSource, @Suppress("UNUSED_PARAMETER") authTokenDao: AuthTokenDao): LineItemRepository = LineItemRepositoryImpl(serviceLineItemRemoteSource)
}

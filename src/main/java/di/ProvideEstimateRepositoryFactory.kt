/*
 * Wraps the estimates remote source in EstimateRepositoryImpl and binds it as EstimateRepository.
 * The repository receives only the remote source.
 */
package di

import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.sources.EstimatesRemoteSource
import com.fenrelia.app.leadm.data.repository.EstimateRepositoryImpl
import repository.EstimateRepository

object ProvideEstimateRepositoryFactory {
    @JvmStatic
    fun provideEstimateRepository(estimatesRemoteSource: EstimatesRemoteSource, @Suppress("UNUSED_PARAMETER") authTokenDao: AuthTokenDao): EstimateRepository = EstimateRepositoryImpl(estimatesRemoteSource)
}

/*
 * Builds WorkOrderRepositoryImpl from the work order remote source and the auth token DAO, passed
 * in that order.
 */
package di

import app.auth.flow.WorkOrderRepositoryImpl
import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.sources.WorkOrderRemoteSource
import repository.WorkOrderRepository

object ProvideWorkOrderRepositoryFactory {
    @JvmStatic
    fun provideWorkOrderRepository(workOrderRemoteSource: WorkOrderRemoteSource, authTokenDao: AuthTokenDao): WorkOrderRepository =
        WorkOrderRepositoryImpl(workOrderRemoteSource, authTokenDao)
}

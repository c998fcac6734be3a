/*
 * Wraps the shared HtrServices in WorkOrderRemoteSourceImpl, exposed as WorkOrderRemoteSource for
 * the work order repository.
 */
package di

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.WorkOrderRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.implementation.WorkOrderRemoteSourceImpl

object ProvideWorkOrderRemoteSourceFactory {
    @JvmStatic
    fun provideWorkOrderRemoteSource(htrServices: HtrServices): WorkOrderRemoteSource = WorkOrderRemoteSourceImpl(htrServices)
}

/*
 * Wraps the shared HtrServices in ScheduleRemoteSourceImpl, exposed as ScheduleRemoteSource for
 * the schedule repository.
 */
package di

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.ScheduleRemoteSource
import com.fenrelia.app.leadm.data.remote.sources.implementation.ScheduleRemoteSourceImpl

object ProvideScheduleRemoteSourceFactory {
    @JvmStatic
    fun provideScheduleRemoteSource(htrServices: HtrServices): ScheduleRemoteSource = ScheduleRemoteSourceImpl(htrServices)
}

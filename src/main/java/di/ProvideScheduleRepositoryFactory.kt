/*
 * Builds ScheduleRepositoryImpl from the schedule remote source and the auth token DAO, passed in
 * that order.
 */
package di

import com.fenrelia.app.leadm.data.local.AuthTokenDao
import com.fenrelia.app.leadm.data.remote.sources.ScheduleRemoteSource
import com.fenrelia.app.leadm.data.repository.ScheduleRepositoryImpl
import repository.ScheduleRepository

object ProvideScheduleRepositoryFactory {
    @JvmStatic
    fun provideScheduleRepository(scheduleRemoteSource: ScheduleRemoteSource, authTokenDao: AuthTokenDao): ScheduleRepository =
        ScheduleRepositoryImpl(scheduleRemoteSource, authTokenDao)
}

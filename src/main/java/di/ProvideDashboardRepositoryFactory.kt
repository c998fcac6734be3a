/*
 * Builds DashboardRepositoryImpl from the request remote source and the user-request and project
 * mappers, and exposes it as DashboardRepository.
 */
package di

import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserRequestDTOMapper
import com.fenrelia.app.leadm.data.remote.sources.RequestRemoteSource
import com.fenrelia.app.leadm.data.repository.DashboardRepositoryImpl
import repository.DashboardRepository

/** Hilt factory of DashboardRepository. */
object ProvideDashboardRepositoryFactory {
    /**
     * Arguments pass to the constructor in the same order they arrive.
     */
    @JvmStatic
    fun provideDashboardRepository(remote: RequestRemoteSource, userRequestMapper: UserRequestDTOMapper, projectMapper: ProjectDTOMapper): DashboardRepository = DashboardRepositoryImpl(remote, userRequestMapper, projectMapper)
}

/*
 * Combines the project remote source, the project DAO, the list mapper and the string mapper into
 * ProjectRepositoryImpl.
 */
package di

import com.fenrelia.app.leadm.data.local.ProjectDao
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectListDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.StringDTOMapper
import com.fenrelia.app.leadm.data.remote.sources.ProjectRemoteSource
import com.fenrelia.app.leadm.data.repository.ProjectRepositoryImpl
import repository.ProjectRepository

/** Hilt factory of ProjectRepository. */
object ProvideProjectRepositoryFactory {
    /**
     * The arguments keep their order into the constructor. The DAO comes from the shared Room
     * database.
     */
    @JvmStatic
    fun provideProjectRepository(remote: ProjectRemoteSource, projectDao: ProjectDao, listMapper: ProjectListDTOMapper, stringMapper: StringDTOMapper): ProjectRepository = ProjectRepositoryImpl(remote, projectDao, listMapper, stringMapper)
}

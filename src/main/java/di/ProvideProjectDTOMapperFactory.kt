/*
 * Returns a new ProjectDTOMapper each call; the dashboard repository uses it.
 */
package di

import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectDTOMapper

/** Hilt factory of ProjectDTOMapper. */
object ProvideProjectDTOMapperFactory {
    @JvmStatic
    fun provideProjectDTOMapper(): ProjectDTOMapper = ProjectDTOMapper()
}

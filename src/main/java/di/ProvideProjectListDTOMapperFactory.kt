/*
 * Returns a new ProjectListDTOMapper each call, for the project repository.
 */
package di

import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProjectListDTOMapper

/** Hilt factory of ProjectListDTOMapper. */
object ProvideProjectListDTOMapperFactory {
    @JvmStatic
    fun provideProjectListDTOMapper(): ProjectListDTOMapper = ProjectListDTOMapper()
}

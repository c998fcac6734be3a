/*
 * Returns a new UserRequestDTOMapper each call, for the dashboard repository.
 */
package di

import com.fenrelia.app.leadm.data.remote.model.dtoMapper.UserRequestDTOMapper

/** Hilt factory of UserRequestDTOMapper. */
object ProvideUserRequestDTOMapperFactory {
    @JvmStatic
    fun provideUserRequestDTOMapper(): UserRequestDTOMapper = UserRequestDTOMapper()
}

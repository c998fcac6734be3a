/*
 * Returns a new ProfileDetailsDTOMapper on each call, with no dependencies.
 */
package di

import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProfileDetailsDTOMapper

object ProvideProfileDetailsDTOMapperFactory {
    @JvmStatic
    fun provideProfileDetailsDTOMapper() = ProfileDetailsDTOMapper()
}

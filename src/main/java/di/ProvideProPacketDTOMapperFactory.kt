/*
 * Returns a new ProPacketDTOMapper on each call, with no dependencies.
 */
package di

import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPacketDTOMapper

object ProvideProPacketDTOMapperFactory {
    @JvmStatic
    fun provideProPacketDTOMapper() = ProPacketDTOMapper()
}

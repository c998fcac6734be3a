/*
 * Returns a new CostDTOMapper on each call; it needs no dependencies.
 */
package di

import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CostDTOMapper

object ProvideCostDTOMapperFactory {
    @JvmStatic
    fun provideCostDTOMapper() = CostDTOMapper()
}

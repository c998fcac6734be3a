/*
 * Builds PackageRepositoryImpl from the service remote source and four mappers, and binds it as
 * PackageRepository. Arguments pass through in the order they arrive.
 */
package di

import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.CostDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPackageDTOGenMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPacketDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ServiceDTOMapper
import com.fenrelia.app.leadm.data.remote.sources.ServiceRemoteSource
import com.fenrelia.app.leadm.data.repository.PackageRepositoryImpl
import repository.PackageRepository

object ProvidePackageRepositoryFactory {
    /**
     * The type argument List<ProPackage> is part of the dependency's key, so it must match exactly
     * what ProvideProPackageDTOGenMapperFactory returns; a different argument would be a separate,
     * unsatisfied binding.
     */
    @JvmStatic
    fun providePackageRepository(
        serviceRemoteSource: ServiceRemoteSource, serviceDTOMapper: ServiceDTOMapper, proPacketDTOMapper: ProPacketDTOMapper,
        costDTOMapper: CostDTOMapper, proPackageDTOGenMapper: ProPackageDTOGenMapper<List<ProPackage>>
    ): PackageRepository = PackageRepositoryImpl(serviceRemoteSource, serviceDTOMapper, proPacketDTOMapper, costDTOMapper, proPackageDTOGenMapper)
}

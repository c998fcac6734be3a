/*
 * Returns a new mapper typed with List<ProPackage>, matching what providePackageRepository asks
 * for.
 */
package di

import com.fenrelia.app.leadm.data.remote.model.ProPackage
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProPackageDTOGenMapper

object ProvideProPackageDTOGenMapperFactory {
    @JvmStatic
    fun provideProPackageDTOGenMapper() = ProPackageDTOGenMapper<List<ProPackage>>()
}

/*
 * Builds ProfileRepositoryImpl and binds it as ProfileRepository. Its inputs are the wallet remote
 * source, the wallet balance and wallet transaction mappers, the profile details mapper and the
 * company DAO.
 */
package di

import com.fenrelia.app.leadm.data.local.CompanyDao
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProfileDetailsDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletBalanceDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletTransactionDTOMapper
import com.fenrelia.app.leadm.data.remote.sources.WalletRemoteSource
import com.fenrelia.app.leadm.data.repository.ProfileRepositoryImpl
import repository.ProfileRepository

object ProvideProfileRepositoryFactory {
    /**
     * Arguments pass to the constructor in the order they arrive. The company DAO comes from the
     * same Room database as the other DAOs.
     */
    @JvmStatic
    fun provideProfileRepository(
        walletRemoteSource: WalletRemoteSource, walletBalanceDTOMapper: WalletBalanceDTOMapper,
        walletTransactionDTOMapper: WalletTransactionDTOMapper, profileDetailsDTOMapper: ProfileDetailsDTOMapper, companyDao: CompanyDao
    ): ProfileRepository = ProfileRepositoryImpl(walletRemoteSource, walletBalanceDTOMapper, walletTransactionDTOMapper, profileDetailsDTOMapper, companyDao)
}

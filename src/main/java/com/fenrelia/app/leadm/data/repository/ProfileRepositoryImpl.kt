/*
 * Profile and wallet data for a company, all read from WalletRemoteSource. The profile comes as a
 * flow whose first value is taken and wrapped by resourceOf, and ProfileDetailsDTOMapper maps it.
 * Wallet balance and transactions go through toResource with their own DTO mappers. Failures of
 * both wallet calls are wrapped in model.WalletBalanceResponse.
 */
package com.fenrelia.app.leadm.data.repository

import app.model.ProfileResponse
import com.fenrelia.app.leadm.data.local.CompanyDao
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.ProfileDetailsDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletBalanceDTOMapper
import com.fenrelia.app.leadm.data.remote.model.dtoMapper.WalletTransactionDTOMapper
import com.fenrelia.app.leadm.data.remote.sources.WalletRemoteSource
import kotlinx.coroutines.flow.first
import repository.ProfileRepository
import util.Resource

class ProfileRepositoryImpl(
    private val walletRemoteSource: WalletRemoteSource,
    private val walletBalanceDTOMapper: WalletBalanceDTOMapper,
    private val walletTransactionDTOMapper: WalletTransactionDTOMapper,
    private val profileDetailsDTOMapper: ProfileDetailsDTOMapper,
    private val companyDao: CompanyDao
) : ProfileRepository {

    /**
     * first() suspends until the flow emits and then cancels it, so only one value is ever read. A
     * flow that completes without emitting makes first() throw NoSuchElementException.
     */
    override suspend fun getProfileDetails(companyId: Long): Resource<ProfileResponse> =
        resourceOf({ walletRemoteSource.getProfileDetails(companyId).first() }, { ProfileResponse(error = it) }, true) {
            profileDetailsDTOMapper.mapToDomain(it!!)
        }

    // --- wallet ---
    override suspend fun getWalletBalance(companyId: Long) = walletRemoteSource.getWalletBalance(companyId)
        .toResource({ model.WalletBalanceResponse(error = it) }, onSuccess = walletBalanceDTOMapper::mapToDomain)

    /**
     * Transactions reuse the balance response type for errors, so a caller checks the same error
     * field for both wallet calls.
     */
    override suspend fun getWalletTransactions(companyId: Long) = walletRemoteSource.getWalletTransactions(companyId)
        .toResource({ model.WalletBalanceResponse(error = it) }, onSuccess = walletTransactionDTOMapper::mapToDomain)
    // --- end wallet ---
}

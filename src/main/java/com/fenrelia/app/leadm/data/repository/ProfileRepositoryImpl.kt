package com.fenrelia.app.leadm.data.repository

import app.model.ApiError
import app.model.ErrorTypes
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

    override suspend fun getProfileDetails(companyId: Long): Resource<ProfileResponse> {
        val response = try { walletRemoteSource.getProfileDetails(companyId).first() } catch (e: Exception) { null }
        val body = response?.body()
        if (response != null && response.isSuccessful && body != null) return Resource.success(profileDetailsDTOMapper.mapToDomain(body))
        val message = "Something went wrong"
        return Resource.error(message, ProfileResponse(error = ApiError(message, ErrorTypes.ErrorCategory.UNKNOWN)))
    }

    // --- wallet (OPPORTUNITY) ---
    override suspend fun getWalletBalance(companyId: Long) = walletRemoteSource.getWalletBalance(companyId)
        .toOpportunityResource(walletBalanceDTOMapper::mapToDomain) { model.WalletBalanceResponse(error = it) }

    override suspend fun getWalletTransactions(companyId: Long) = walletRemoteSource.getWalletTransactions(companyId)
        .toOpportunityResource(walletTransactionDTOMapper::mapToDomain) { model.WalletBalanceResponse(error = it) }
    // --- end wallet ---
}

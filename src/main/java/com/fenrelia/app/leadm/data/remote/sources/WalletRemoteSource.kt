/*
 * Declares the wallet balance, wallet transaction and profile detail reads for a company, each a
 * Flow of retrofit Response that WalletRemoteSourceImpl fills with one emission per collection.
 */
package com.fenrelia.app.leadm.data.remote.sources

import com.fenrelia.app.leadm.data.remote.model.dto.WalletBalanceDTO
import com.fenrelia.app.leadm.data.remote.model.dto.WalletTransactionsDTO
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface WalletRemoteSource {
    suspend fun getWalletBalance(companyId: Long): Flow<Response<WalletBalanceDTO>>
    suspend fun getWalletTransactions(companyId: Long): Flow<Response<WalletTransactionsDTO>>

    // --- profile ---
    suspend fun getProfileDetails(companyId: Long): Flow<Response<com.fenrelia.app.leadm.data.remote.model.dto.ProfileDetailsDTO>>
}

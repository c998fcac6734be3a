/*
 * Profile details come back as one Resource. The two wallet calls return Flows of
 * WalletBalanceResponse, which carry either the balance or the transactions.
 */
package repository

import app.model.ProfileResponse
import util.Resource

/** A company's profile details and its wallet. */
interface ProfileRepository {
    suspend fun getProfileDetails(companyId: Long): Resource<ProfileResponse>

    // --- wallet ---
    suspend fun getWalletBalance(companyId: Long): kotlinx.coroutines.flow.Flow<Resource<model.WalletBalanceResponse>>
    suspend fun getWalletTransactions(companyId: Long): kotlinx.coroutines.flow.Flow<Resource<model.WalletBalanceResponse>>
    // --- end wallet ---
}

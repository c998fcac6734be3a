/*
 * Implements WalletRemoteSource with flow builders, so each HtrServices call runs only when its
 * flow is collected, once per collection. No catch is applied, so a failure propagates to the
 * collector.
 */
package com.fenrelia.app.leadm.data.remote.sources.implementation

import com.fenrelia.app.leadm.data.remote.services.HtrServices
import com.fenrelia.app.leadm.data.remote.sources.WalletRemoteSource
import kotlinx.coroutines.flow.flow

/** Each call is a cold flow emitting the one Response of its HtrServices call. */
class WalletRemoteSourceImpl(private val htrServices: HtrServices) : WalletRemoteSource {
    override suspend fun getWalletBalance(companyId: Long) = flow { emit(htrServices.getWalletBalance(companyId)) }

    override suspend fun getWalletTransactions(companyId: Long) = flow { emit(htrServices.getWalletTransactions(companyId)) }

    // --- profile ---
    override suspend fun getProfileDetails(companyId: Long) = flow { emit(htrServices.getProfileDetails(companyId)) }
}

package model

import app.model.ApiError
import com.fenrelia.app.leadm.data.remote.model.CompanyWallet
import com.fenrelia.app.leadm.data.remote.model.WalletTransaction

/** Result of the wallet calls: the balance or the transactions, or an error. */
data class WalletBalanceResponse(
    val companyWallet: CompanyWallet? = null,
    val transactions: List<WalletTransaction>? = null,
    val error: ApiError? = null
)

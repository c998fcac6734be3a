package com.fenrelia.app.leadm.data.remote.model

import java.util.Date

/** A company's wallet: its credit in rupees. */
data class CompanyWallet(var companyId: Long? = null, var walletAmt: Double? = null)

/** One credit or debit on a company's wallet. */
data class WalletTransaction(
    var id: Long? = null,
    var title: String? = null,
    var description: String? = null,
    var refId: String? = null,
    var amount: Double? = null,
    var balance: Double? = null,
    var status: String? = null,
    var createdOn: Date? = null
)

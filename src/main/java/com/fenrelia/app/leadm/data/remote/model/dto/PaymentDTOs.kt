/*
 * Wraps each payment, wallet, request, gateway and job-payment reply in one nullable data field,
 * which the mappers in PaymentDTOMappers unwrap into response models.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.CompanyWallet
import com.fenrelia.app.leadm.data.remote.model.Payment
import com.fenrelia.app.leadm.data.remote.model.PaymentDetail
import com.fenrelia.app.leadm.data.remote.model.WalletTransaction

/** Server envelopes ({"data": ...}) of the payment and wallet calls. */
data class PaymentDTO(var data: Payment? = null)

data class PaymentDetailDTO(var data: PaymentDetail? = null)

data class WalletBalanceDTO(var data: CompanyWallet? = null)

/**
 * A missing list stays null here, and WalletTransactionDTOMapper passes it on unchanged rather
 * than as an empty list.
 */
data class WalletTransactionsDTO(var data: List<WalletTransaction>? = null)

data class UserRequestsDTO(var data: List<com.fenrelia.app.leadm.data.remote.model.UserRequest>? = null)

data class PaymentGatewayDTO(var data: com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway? = null)

data class UserProPaymentsDTO(var data: List<com.fenrelia.app.leadm.data.remote.model.UserProPayment>? = null)

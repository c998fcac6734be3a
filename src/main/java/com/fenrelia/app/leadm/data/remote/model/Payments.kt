/*
 * Plain holders for payment data with no logic, all fields nullable. They cover a gateway account
 * and its status, what starting a payment returns (tokens, link, order and receipt ids), an
 * order's status by transaction, which provider to show per payment mode, and past payments.
 */
package com.fenrelia.app.leadm.data.remote.model

import java.util.Date

data class ProPaymentGateway(var gatewayAccountId: String? = null, var status: String? = null)

data class Payment(
    var accessToken: String? = null,
    var transactionId: Long? = null,
    var longPaymentLink: String? = null,
    var orderToken: String? = null,
    var receiptId: String? = null,
    var paymentModeKey: String? = null,
    var orderId: String? = null
)

data class PaymentDetail(var orderStatus: String? = null, var transactionId: Long? = null)

data class PaymentConfig(
    var displayUpiPaymentProvider: String? = null,
    var displayCardPaymentProvider: String? = null,
    var displayInstamojoPaymentProvider: String? = null
)

data class UserProPayment(
    var id: Long? = null,
    var amount: Double? = null,
    var status: String? = null,
    var createdOn: Date? = null
)

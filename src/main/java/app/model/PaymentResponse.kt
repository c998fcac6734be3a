/*
 * Holds the outcome of a payment call: whichever of gateway, payment, detail, config, payment list
 * or message that call fills, or the error, with every member null by default.
 */
package app.model

import com.fenrelia.app.leadm.data.remote.model.Payment
import com.fenrelia.app.leadm.data.remote.model.PaymentConfig
import com.fenrelia.app.leadm.data.remote.model.PaymentDetail
import com.fenrelia.app.leadm.data.remote.model.ProPaymentGateway
import com.fenrelia.app.leadm.data.remote.model.UserProPayment

data class PaymentResponse(
    val paymentGateway: ProPaymentGateway? = null,
    val payment: Payment? = null,
    val paymentDetail: PaymentDetail? = null,
    val config: PaymentConfig? = null,
    val payments: List<UserProPayment>? = null,
    val message: String? = null,
    val error: ApiError? = null
)

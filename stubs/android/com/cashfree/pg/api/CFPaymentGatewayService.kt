// Stand-in for the Cashfree PG SDK's CFPaymentGatewayService (com.cashfree.pg api), a payment gateway
// SDK. It never takes money: by default it answers the checkout callback with a failed payment. Only a
// test may set answerPaid = true to make it verify the order. What it answered for each order id is
// kept in `reported` (the gateway's own record, which the stand-in API server reads).
package com.cashfree.pg.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import java.util.concurrent.ConcurrentHashMap

class CFPaymentGatewayService private constructor() {
    private var callback: CFCheckoutResponseCallback? = null

    fun setCheckoutCallback(callback: CFCheckoutResponseCallback?) {
        this.callback = callback
    }

    /**
     * Unlike the SDK, which opens its checkout screen, this shows nothing, ignores context and
     * fixes the answer before posting the callback.
     */
    fun doPayment(context: Context, payment: CFDropCheckoutPayment) {
        val orderId = payment.session?.orderId ?: ""
        val paid = answerPaid
        reported[orderId] = if (paid) "PAID" else "FAILED"
        Handler(Looper.getMainLooper()).post {
            if (paid) callback?.onPaymentVerify(orderId)
            else callback?.onPaymentFailure(CFErrorResponse("FAILED", "Payment cancelled"), orderId)
        }
    }

    companion object {
        private val instance = CFPaymentGatewayService()

        @JvmStatic
        fun getInstance() = instance

        /** Test hook: false (the default) answers every payment as failed. */
        @JvmStatic
        var answerPaid = false

        @JvmField
        val reported = ConcurrentHashMap<String, String>()
    }
}

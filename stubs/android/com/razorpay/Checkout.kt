// Stand-in for Razorpay Android Standard Checkout (com.razorpay:checkout), a payment gateway SDK.
// It never takes money: by default it answers the host activity's listener with a cancelled payment.
// Only a test may set answerPaid = true to make it answer paid. What it answered for each order id is
// kept in `reported` (the gateway's own record, which the stand-in API server reads).
package com.razorpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

class Checkout {
    private var keyId: String? = null

    fun setKeyID(keyId: String?) {
        this.keyId = keyId
    }

    /**
     * Shows no checkout screen, unlike the SDK, and reads only order_id; the key from setKeyID
     * goes unused.
     */
    fun open(activity: Activity?, options: JSONObject) {
        val orderId = options.optString("order_id")
        val paid = answerPaid
        reported[orderId] = if (paid) "PAID" else "FAILED"
        val data = PaymentData(orderId, if (paid) "pay_$orderId" else null)
        Handler(Looper.getMainLooper()).post {
            val listener = activity as? PaymentResultWithDataListener ?: return@post
            if (paid) listener.onPaymentSuccess(data.paymentId, data)
            else listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user", data)
        }
    }

    companion object {
        const val PAYMENT_CANCELED = 0

        /** Test hook: false (the default) answers every checkout as cancelled. */
        @JvmStatic
        var answerPaid = false

        @JvmField
        val reported = ConcurrentHashMap<String, String>()

        /**
         * Does nothing here, while the SDK preloads checkout resources.
         */
        @JvmStatic
        fun preload(context: Context?) {
        }
    }
}

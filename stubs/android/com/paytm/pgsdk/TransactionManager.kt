// Stand-in for the Paytm All-in-One SDK's TransactionManager (com.paytm.pgsdk), a payment gateway SDK.
// It never takes money: by default it answers the callback with a cancelled transaction. Only a test
// may set answerPaid = true to make it answer TXN_SUCCESS. What it answered for each order id is kept
// in `reported` (the gateway's own record, which the stand-in API server reads).
package com.paytm.pgsdk

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

class TransactionManager(private val order: PaytmOrder, private val callback: PaytmPaymentTransactionCallback) {

    /**
     * Empty here, while in the SDK it allows opening the Paytm app.
     */
    fun setAppInvokeEnabled(enabled: Boolean) {
    }

    fun setShowPaymentUrl(url: String?) {
    }

    /**
     * Ignores the activity and requestCode, which the SDK uses to open its payment screen.
     */
    fun startTransaction(activity: Activity?, requestCode: Int) {
        val orderId = order.orderId ?: ""
        val paid = answerPaid
        reported[orderId] = if (paid) "TXN_SUCCESS" else "TXN_FAILURE"
        Handler(Looper.getMainLooper()).post {
            if (paid) {
                callback.onTransactionResponse(Bundle().apply {
                    putString("ORDERID", orderId)
                    putString("STATUS", "TXN_SUCCESS")
                })
            } else {
                callback.onTransactionCancel("Transaction cancelled", null)
            }
        }
    }

    companion object {
        /** Test hook: false (the default) answers every transaction as cancelled. */
        @JvmStatic
        var answerPaid = false

        @JvmField
        val reported = ConcurrentHashMap<String, String>()
    }
}

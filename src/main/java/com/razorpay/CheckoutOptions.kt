/*
 * Holds the currency, amount and order id, and writes them into a JSON object under the keys
 * currency, amount and order_id.
 */
package com.razorpay

import org.json.JSONObject

/** The options Checkout.open takes for an order: currency, amount in paise and the order id. */
class CheckoutOptions(private val currency: String, private val amount: Int, private val orderId: String) {
    fun toJson(): JSONObject = JSONObject().put("currency", currency).put("amount", amount).put("order_id", orderId)
}

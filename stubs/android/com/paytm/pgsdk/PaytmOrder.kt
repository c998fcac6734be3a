// Stand-in for the Paytm All-in-One SDK's PaytmOrder (com.paytm.pgsdk), a payment gateway SDK.
package com.paytm.pgsdk

class PaytmOrder(
    val orderId: String?,
    val mid: String?,
    val txnToken: String?,
    val amount: String?,
    val callbackUrl: String?
)

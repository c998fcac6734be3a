// Stand-in for the Cashfree PG SDK's checkout callback interface (com.cashfree.pg core).
package com.cashfree.pg.core.api.callback

import com.cashfree.pg.core.api.utils.CFErrorResponse

interface CFCheckoutResponseCallback {
    fun onPaymentVerify(orderID: String)
    fun onPaymentFailure(response: CFErrorResponse, orderID: String)
}

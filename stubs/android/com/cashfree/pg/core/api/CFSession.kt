// Stand-in for the Cashfree PG SDK's CFSession (com.cashfree.pg core), a payment gateway SDK.
package com.cashfree.pg.core.api

class CFSession private constructor(
    val environment: Environment?,
    val paymentSessionID: String?,
    val orderId: String?
) {
    enum class Environment { SANDBOX, PRODUCTION }

    class CFSessionBuilder {
        private var environment: Environment? = null
        private var paymentSessionID: String? = null
        private var orderId: String? = null

        fun setEnvironment(environment: Environment) = apply { this.environment = environment }
        fun setPaymentSessionID(paymentSessionID: String) = apply { this.paymentSessionID = paymentSessionID }
        fun setOrderId(orderId: String) = apply { this.orderId = orderId }
        /**
         * Builds even when fields are unset; the Cashfree SDK's build throws CFException instead.
         */
        fun build() = CFSession(environment, paymentSessionID, orderId)
    }
}

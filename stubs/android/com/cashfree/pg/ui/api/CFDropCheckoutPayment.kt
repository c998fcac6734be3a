// Stand-in for the Cashfree PG SDK's CFDropCheckoutPayment (com.cashfree.pg ui).
package com.cashfree.pg.ui.api

import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.CFTheme

class CFDropCheckoutPayment private constructor(val session: CFSession?) {
    class CFDropCheckoutPaymentBuilder {
        private var session: CFSession? = null
        fun setSession(session: CFSession) = apply { this.session = session }
        /**
         * Modes and theme are dropped here; the SDK checkout uses both.
         */
        fun setCFUIPaymentModes(component: CFPaymentComponent) = this
        fun setCFNativeCheckoutUITheme(theme: CFTheme) = this
        fun build() = CFDropCheckoutPayment(session)
    }
}

/*
 * Injects PaymentActivity through the activity component; the cast means only PaymentActivity may
 * extend this class.
 */
package com.fenrelia.app.leadm.presentation.ui.payment

import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import hilt.ActivityC

/** Stands for Hilt's generated base of PaymentActivity: injects it through the activity component. */
abstract class Hilt_PaymentActivity : BaseActivity() {
    override fun inject(component: ActivityC) = component.injectPaymentActivity(this as PaymentActivity)
}

/*
 * Injects PaymentDialog through the fragment component; the cast throws ClassCastException if
 * another class extends this base.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import hilt.FragmentC
import hilt.HiltDialogFragment

/** Stands for Hilt's generated base of PaymentDialog: injects it through the fragment component. */
abstract class Hilt_PaymentDialog(contentLayoutId: Int = 0) : HiltDialogFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectPaymentDialog(this as PaymentDialog)
}

/*
 * Injects PaymentFragment through the fragment component; the cast holds only for PaymentFragment,
 * and the layout id goes on to BaseFragment.
 */
package com.fenrelia.app.leadm.presentation.ui.payment

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of PaymentFragment: injects it through the fragment component. */
abstract class Hilt_PaymentFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectPaymentFragment(this as PaymentFragment)
}

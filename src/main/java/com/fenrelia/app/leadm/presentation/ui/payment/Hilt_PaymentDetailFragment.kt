/*
 * Injects PaymentDetailFragment through the fragment component; the cast means only
 * PaymentDetailFragment may extend it, and the layout id goes on to BaseFragment.
 */
package com.fenrelia.app.leadm.presentation.ui.payment

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of PaymentDetailFragment: injects it through the fragment component. */
abstract class Hilt_PaymentDetailFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectPaymentDetailFragment(this as PaymentDetailFragment)
}

/*
 * Injects RequestedPaymentFragment through the fragment component; the cast throws
 * ClassCastException if any other class extends this base.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of RequestedPaymentFragment: injects it through the fragment component. */
abstract class Hilt_RequestedPaymentFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectRequestedPaymentFragment(this as RequestedPaymentFragment)
}

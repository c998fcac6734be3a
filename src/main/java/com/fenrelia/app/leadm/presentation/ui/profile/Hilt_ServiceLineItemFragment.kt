/*
 * Passes ServiceLineItemFragment to the fragment component's injector from BaseFragment's inject
 * hook; the cast throws unless this is a ServiceLineItemFragment.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of ServiceLineItemFragment: injects it through the fragment component. */
abstract class Hilt_ServiceLineItemFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectServiceLineItemFragment(this as ServiceLineItemFragment)
}

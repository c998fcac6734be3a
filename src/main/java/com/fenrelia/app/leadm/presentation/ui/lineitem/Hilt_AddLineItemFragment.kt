/*
 * Base class that AddLineItemFragment extends so the fragment component can inject it through the
 * cast.
 */
package com.fenrelia.app.leadm.presentation.ui.lineitem

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of AddLineItemFragment: injects it through the fragment component. */
abstract class Hilt_AddLineItemFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectAddLineItemFragment(this as AddLineItemFragment)
}

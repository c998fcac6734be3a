/*
 * Base for CreateEstimateFragment. It passes the layout id, which defaults to 0, up to
 * BaseFragment, and when injected it casts itself so the fragment component fills that subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of CreateEstimateFragment: injects it through the fragment component. */
abstract class Hilt_CreateEstimateFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectCreateEstimateFragment(this as CreateEstimateFragment)
}

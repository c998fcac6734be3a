/*
 * Base class that OpportunityDetailFragment extends so the fragment component injects it. The cast
 * holds only for that type.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of OpportunityDetailFragment: injects it through the fragment component. */
abstract class Hilt_OpportunityDetailFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectOpportunityDetailFragment(this as OpportunityDetailFragment)
}

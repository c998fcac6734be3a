/*
 * Base class that WorkOrderOpportunityDetailFragment extends so the fragment component injects it.
 * The cast holds only for that exact type.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of WorkOrderOpportunityDetailFragment: injects it through the fragment component. */
abstract class Hilt_WorkOrderOpportunityDetailFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectWorkOrderOpportunityDetailFragment(this as WorkOrderOpportunityDetailFragment)
}

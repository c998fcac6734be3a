/*
 * Forwards contentLayoutId, 0 by default, to BaseFragment. The inject override hands this
 * fragment, cast to WorkOrderDetailFragment, to injectWorkOrderDetailFragment, and the cast throws
 * otherwise.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of WorkOrderDetailFragment: injects it through the fragment component. */
abstract class Hilt_WorkOrderDetailFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectWorkOrderDetailFragment(this as WorkOrderDetailFragment)
}

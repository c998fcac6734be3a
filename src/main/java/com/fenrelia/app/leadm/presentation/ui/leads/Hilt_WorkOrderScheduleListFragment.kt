/*
 * Base class that WorkOrderScheduleListFragment extends so the fragment component injects it. The
 * cast holds only for that type.
 */
package com.fenrelia.app.leadm.presentation.ui.leads

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of WorkOrderScheduleListFragment: injects it through the fragment component. */
abstract class Hilt_WorkOrderScheduleListFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectWorkOrderScheduleListFragment(this as WorkOrderScheduleListFragment)
}

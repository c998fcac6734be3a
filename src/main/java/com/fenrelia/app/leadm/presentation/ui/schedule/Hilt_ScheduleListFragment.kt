/*
 * Forwards contentLayoutId, 0 by default, to BaseFragment. Its inject override gives
 * injectScheduleListFragment this fragment cast to ScheduleListFragment, and the cast throws for
 * any other subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of ScheduleListFragment: injects it through the fragment component. */
abstract class Hilt_ScheduleListFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectScheduleListFragment(this as ScheduleListFragment)
}

/*
 * Passes contentLayoutId, 0 by default, up to BaseFragment. Its inject override hands this
 * fragment, cast to ScheduleDetailFragment, to injectScheduleDetailFragment, and the cast fails
 * for other subclasses.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of ScheduleDetailFragment: injects it through the fragment component. */
abstract class Hilt_ScheduleDetailFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectScheduleDetailFragment(this as ScheduleDetailFragment)
}

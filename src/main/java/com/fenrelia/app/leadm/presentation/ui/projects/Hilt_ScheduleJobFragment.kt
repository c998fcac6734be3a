/*
 * Injects ScheduleJobFragment through the fragment component; the cast throws ClassCastException
 * if another class extends this base.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of ScheduleJobFragment: injects it through the fragment component. */
abstract class Hilt_ScheduleJobFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectScheduleJobFragment(this as ScheduleJobFragment)
}

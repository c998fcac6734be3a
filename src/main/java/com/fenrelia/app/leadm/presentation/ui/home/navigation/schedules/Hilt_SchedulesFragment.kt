/*
 * Base for SchedulesFragment. It passes the layout id, default 0, to BaseFragment, and its inject
 * casts this so the fragment component fills that subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.schedules

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of SchedulesFragment: injects it through the fragment component. */
abstract class Hilt_SchedulesFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectSchedulesFragment(this as SchedulesFragment)
}

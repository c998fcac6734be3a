/*
 * Member injection for SelectTeamListFragment: inject passes this, cast to that subclass, to the
 * fragment component, so another subclass would throw at the cast.
 */
package com.fenrelia.app.leadm.presentation.ui.employee

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of SelectTeamListFragment: injects it through the fragment component. */
abstract class Hilt_SelectTeamListFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectSelectTeamListFragment(this as SelectTeamListFragment)
}

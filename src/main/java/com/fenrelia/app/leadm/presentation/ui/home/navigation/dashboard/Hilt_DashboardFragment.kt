/*
 * Base for DashboardFragment. It passes the layout id, default 0, to BaseFragment, and its inject
 * casts this so the fragment component fills that subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.dashboard

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of DashboardFragment: injects it through the fragment component. */
abstract class Hilt_DashboardFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectDashboardFragment(this as DashboardFragment)
}

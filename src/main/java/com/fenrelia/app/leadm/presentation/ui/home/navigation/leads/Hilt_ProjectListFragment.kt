/*
 * Base for ProjectListFragment. It passes the layout id, default 0, to BaseFragment, and its
 * inject casts this so the fragment component fills that subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.leads

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of ProjectListFragment: injects it through the fragment component. */
abstract class Hilt_ProjectListFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectProjectListFragment(this as ProjectListFragment)
}

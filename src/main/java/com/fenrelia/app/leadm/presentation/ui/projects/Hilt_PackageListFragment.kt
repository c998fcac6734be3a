/*
 * Injects PackageListFragment through the fragment component; the cast throws ClassCastException
 * for any other subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of PackageListFragment: injects it through the fragment component. */
abstract class Hilt_PackageListFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectPackageListFragment(this as PackageListFragment)
}

/*
 * Routes BaseFragment's inject hook to the fragment component's MyPackageFragment injector; the
 * cast makes MyPackageFragment the only workable subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of MyPackageFragment: injects it through the fragment component. */
abstract class Hilt_MyPackageFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectMyPackageFragment(this as MyPackageFragment)
}

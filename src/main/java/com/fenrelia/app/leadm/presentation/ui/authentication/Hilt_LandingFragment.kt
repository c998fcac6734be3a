/*
 * Lets the fragment component inject LandingFragment's members; the cast in inject throws if any
 * other subclass calls it.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of LandingFragment: injects it through the fragment component. */
abstract class Hilt_LandingFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectLandingFragment(this as LandingFragment)
}

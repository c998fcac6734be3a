/*
 * Hands ServiceCostFragment to the fragment component's injector from BaseFragment's inject hook;
 * the cast throws for any subclass besides ServiceCostFragment.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of ServiceCostFragment: injects it through the fragment component. */
abstract class Hilt_ServiceCostFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectServiceCostFragment(this as ServiceCostFragment)
}

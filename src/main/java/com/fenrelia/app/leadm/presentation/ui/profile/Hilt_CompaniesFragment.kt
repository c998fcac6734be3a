/*
 * Hands CompaniesFragment to the fragment component's injector from BaseFragment's inject hook;
 * the cast fails for any other subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of CompaniesFragment: injects it through the fragment component. */
abstract class Hilt_CompaniesFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectCompaniesFragment(this as CompaniesFragment)
}

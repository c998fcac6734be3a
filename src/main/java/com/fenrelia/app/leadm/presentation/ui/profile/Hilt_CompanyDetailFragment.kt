/*
 * Connects BaseFragment's inject hook to the fragment component's CompanyDetailFragment injector
 * by casting this, so any subclass other than CompanyDetailFragment throws ClassCastException.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of CompanyDetailFragment: injects it through the fragment component. */
abstract class Hilt_CompanyDetailFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectCompanyDetailFragment(this as CompanyDetailFragment)
}

/*
 * Hands VendorDetailFragment to the fragment component's injector from BaseFragment's inject hook;
 * any other subclass fails the cast with ClassCastException.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of VendorDetailFragment: injects it through the fragment component. */
abstract class Hilt_VendorDetailFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectVendorDetailFragment(this as VendorDetailFragment)
}

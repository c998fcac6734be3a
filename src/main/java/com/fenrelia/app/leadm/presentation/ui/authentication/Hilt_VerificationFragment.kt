/*
 * Lets the fragment component inject VerificationFragment's members by handing it this fragment
 * cast to that type; other subclasses fail the cast.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of VerificationFragment: injects it through the fragment component. */
abstract class Hilt_VerificationFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectVerificationFragment(this as VerificationFragment)
}

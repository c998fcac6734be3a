/*
 * Passes this fragment, cast to OtpSignupFragment, to the fragment component so its members are
 * injected; any other subclass would fail the cast.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of OtpSignupFragment: injects it through the fragment component. */
abstract class Hilt_OtpSignupFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectOtpSignupFragment(this as OtpSignupFragment)
}

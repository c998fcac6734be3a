/*
 * Base for WorkbellOtpSigninFragment. It passes the layout id, default 0, to BaseFragment, and its
 * inject casts this so the fragment component fills that subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.externalAuthentication

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of WorkbellOtpSigninFragment: injects it through the fragment component. */
abstract class Hilt_WorkbellOtpSigninFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectWorkbellOtpSigninFragment(this as WorkbellOtpSigninFragment)
}

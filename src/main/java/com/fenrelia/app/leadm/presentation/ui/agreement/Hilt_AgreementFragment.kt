/*
 * Injects AgreementFragment from BaseFragment.onAttach. The default contentLayoutId of 0 makes
 * Fragment inflate no view itself, while AgreementFragment passes its layout.
 */
package com.fenrelia.app.leadm.presentation.ui.agreement

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of AgreementFragment: injects it through the fragment component. */
abstract class Hilt_AgreementFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectAgreementFragment(this as AgreementFragment)
}

/*
 * Passes EmailVerificationDialog to the fragment component's injector through HiltDialogFragment's
 * inject hook; subclasses other than EmailVerificationDialog fail the cast.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import hilt.FragmentC
import hilt.HiltDialogFragment

/** Stands for Hilt's generated base of EmailVerificationDialog: injects it through the fragment component. */
abstract class Hilt_EmailVerificationDialog(contentLayoutId: Int = 0) : HiltDialogFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectEmailVerificationDialog(this as EmailVerificationDialog)
}

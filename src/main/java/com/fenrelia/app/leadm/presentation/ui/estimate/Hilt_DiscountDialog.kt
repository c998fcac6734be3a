/*
 * Base for DiscountDialog, built on HiltDialogFragment. Its inject casts this to DiscountDialog,
 * so any other subclass fails there with ClassCastException.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate

import hilt.FragmentC
import hilt.HiltDialogFragment

/** Stands for Hilt's generated base of DiscountDialog: injects it through the fragment component. */
abstract class Hilt_DiscountDialog(contentLayoutId: Int = 0) : HiltDialogFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectDiscountDialog(this as DiscountDialog)
}

/*
 * Dialog base class that RechargeDialog extends so the fragment component can inject it through
 * the cast.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import hilt.FragmentC
import hilt.HiltDialogFragment

/** Stands for Hilt's generated base of RechargeDialog: injects it through the fragment component. */
abstract class Hilt_RechargeDialog(contentLayoutId: Int = 0) : HiltDialogFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectRechargeDialog(this as RechargeDialog)
}

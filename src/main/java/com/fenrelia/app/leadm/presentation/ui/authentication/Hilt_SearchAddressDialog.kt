/*
 * Injects SearchAddressDialog, which extends HiltDialogFragment rather than BaseFragment, by
 * passing this, cast to that type, to the fragment component.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import hilt.FragmentC
import hilt.HiltDialogFragment

/** Stands for Hilt's generated base of SearchAddressDialog: injects it through the fragment component. */
abstract class Hilt_SearchAddressDialog(contentLayoutId: Int = 0) : HiltDialogFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectSearchAddressDialog(this as SearchAddressDialog)
}

/*
 * Base class that CreateInvoiceFragment extends so the fragment component injects it. The cast
 * holds only for a CreateInvoiceFragment instance.
 */
package com.fenrelia.app.leadm.presentation.ui.invoice

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of CreateInvoiceFragment: injects it through the fragment component. */
abstract class Hilt_CreateInvoiceFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectCreateInvoiceFragment(this as CreateInvoiceFragment)
}

/*
 * Base class that WalletFragment extends so the fragment component can inject its fields. The cast
 * in inject succeeds only when the instance is a WalletFragment.
 */
package com.fenrelia.app.leadm.presentation.ui.home.navigation.wallet

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of WalletFragment: injects it through the fragment component. */
abstract class Hilt_WalletFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectWalletFragment(this as WalletFragment)
}

/*
 * Forwards contentLayoutId, 0 by default, to BaseFragment. Its inject override passes this
 * fragment, cast to WorkorderListFragment, to injectWorkorderListFragment, and the cast throws for
 * other subclasses.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import hilt.FragmentC

/** Stands for Hilt's generated base of WorkorderListFragment: injects it through the fragment component. */
abstract class Hilt_WorkorderListFragment(contentLayoutId: Int = 0) : BaseFragment(contentLayoutId) {
    override fun inject(component: FragmentC) = component.injectWorkorderListFragment(this as WorkorderListFragment)
}

/*
 * Base for HomeActivity. Its inject hands the activity component this instance cast to
 * HomeActivity, so only that subclass fits.
 */
package com.fenrelia.app.leadm.presentation.ui.home

import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import hilt.ActivityC

/** Stands for Hilt's generated base of HomeActivity: injects it through the activity component. */
abstract class Hilt_HomeActivity : BaseActivity() {
    override fun inject(component: ActivityC) = component.injectHomeActivity(this as HomeActivity)
}

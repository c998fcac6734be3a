/*
 * Base for EstimateActivity. Its inject hands the activity component this instance cast to
 * EstimateActivity, so only that subclass fits.
 */
package com.fenrelia.app.leadm.presentation.ui.estimate

import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import hilt.ActivityC

/** Stands for Hilt's generated base of EstimateActivity: injects it through the activity component. */
abstract class Hilt_EstimateActivity : BaseActivity() {
    override fun inject(component: ActivityC) = component.injectEstimateActivity(this as EstimateActivity)
}

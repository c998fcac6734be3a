/*
 * Base class that OpportunityActivity extends so the activity component can inject it through the
 * cast.
 */
package com.fenrelia.app.leadm.presentation.ui.opportunity

import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import hilt.ActivityC

/** Stands for Hilt's generated base of OpportunityActivity: injects it through the activity component. */
abstract class Hilt_OpportunityActivity : BaseActivity() {
    override fun inject(component: ActivityC) = component.injectOpportunityActivity(this as OpportunityActivity)
}

/*
 * Base class that LeadsActivity extends so the activity component can inject it through the cast.
 */
package com.fenrelia.app.leadm.presentation.ui.leads

import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import hilt.ActivityC

/** Stands for Hilt's generated base of LeadsActivity: injects it through the activity component. */
abstract class Hilt_LeadsActivity : BaseActivity() {
    override fun inject(component: ActivityC) = component.injectLeadsActivity(this as LeadsActivity)
}

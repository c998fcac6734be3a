/*
 * Base for WorkbellAuthActivity. Its inject hands the activity component this instance cast to
 * WorkbellAuthActivity, so only that subclass fits.
 */
package com.fenrelia.app.leadm.presentation.ui.externalAuthentication

import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import hilt.ActivityC

/** Stands for Hilt's generated base of WorkbellAuthActivity: injects it through the activity component. */
abstract class Hilt_WorkbellAuthActivity : BaseActivity() {
    override fun inject(component: ActivityC) = component.injectWorkbellAuthActivity(this as WorkbellAuthActivity)
}

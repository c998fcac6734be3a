/*
 * Overrides BaseActivity's inject to hand this activity, cast to WorkOrderActivity, to
 * injectWorkOrderActivity. The cast throws for any other subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.workorder

import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import hilt.ActivityC

/** Stands for Hilt's generated base of WorkOrderActivity: injects it through the activity component. */
abstract class Hilt_WorkOrderActivity : BaseActivity() {
    override fun inject(component: ActivityC) = component.injectWorkOrderActivity(this as WorkOrderActivity)
}

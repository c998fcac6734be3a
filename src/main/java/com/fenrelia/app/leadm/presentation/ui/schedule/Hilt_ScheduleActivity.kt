/*
 * Supplies ScheduleActivity's inject override by handing this activity, cast to ScheduleActivity,
 * to injectScheduleActivity. The cast throws for any other subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.schedule

import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import hilt.ActivityC

/** Stands for Hilt's generated base of ScheduleActivity: injects it through the activity component. */
abstract class Hilt_ScheduleActivity : BaseActivity() {
    override fun inject(component: ActivityC) = component.injectScheduleActivity(this as ScheduleActivity)
}

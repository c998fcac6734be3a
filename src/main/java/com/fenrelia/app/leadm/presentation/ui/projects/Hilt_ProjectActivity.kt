/*
 * Injects ProjectActivity through the activity component; the cast throws ClassCastException for
 * any other subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.projects

import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import hilt.ActivityC

/** Stands for Hilt's generated base of ProjectActivity: injects it through the activity component. */
abstract class Hilt_ProjectActivity : BaseActivity() {
    override fun inject(component: ActivityC) = component.injectProjectActivity(this as ProjectActivity)
}

/*
 * Injects AuthActivity when BaseActivity's context listener calls inject. The cast fails for any
 * other subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import hilt.ActivityC

/** Stands for Hilt's generated base of AuthActivity: injects it through the activity component. */
abstract class Hilt_AuthActivity : BaseActivity() {
    override fun inject(component: ActivityC) = component.injectAuthActivity(this as AuthActivity)
}

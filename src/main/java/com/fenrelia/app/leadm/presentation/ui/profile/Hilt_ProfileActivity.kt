/*
 * Injects ProfileActivity through the activity component when BaseActivity's inject hook runs; the
 * cast allows no other subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.profile

import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import hilt.ActivityC

/** Stands for Hilt's generated base of ProfileActivity: injects it through the activity component. */
abstract class Hilt_ProfileActivity : BaseActivity() {
    override fun inject(component: ActivityC) = component.injectProfileActivity(this as ProfileActivity)
}

/*
 * Injects AgreementActivity when BaseActivity's context listener calls inject. The cast fails for
 * any other subclass.
 */
package com.fenrelia.app.leadm.presentation.ui.agreement

import com.fenrelia.app.leadm.presentation.ui.BaseActivity
import hilt.ActivityC

/** Stands for Hilt's generated base of AgreementActivity: injects it through the activity component. */
abstract class Hilt_AgreementActivity : BaseActivity() {
    override fun inject(component: ActivityC) = component.injectAgreementActivity(this as AgreementActivity)
}

/*
 * Hosts the Workbell sign-in screens by inflating WorkbellAuthBinding. The fragments inside share
 * one ExternalAuthViewModel scoped to this activity.
 */
package com.fenrelia.app.leadm.presentation.ui.externalAuthentication

import android.os.Bundle
import app.binding.WorkbellAuthBinding
import dagger.hilt.android.AndroidEntryPoint

/** Workbell sign-in (phone, then OTP); closes once the Workbell credentials are stored. */
@AndroidEntryPoint
class WorkbellAuthActivity : Hilt_WorkbellAuthActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WorkbellAuthBinding.inflate(layoutInflater).root)
    }

    /**
     * A no-op, so requests to show or hide a progress bar change nothing on this screen.
     */
    override fun displayProgressBar(isDisplayed: Boolean) {}
}

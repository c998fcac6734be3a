/*
 * The activity only inflates its layout, and all the agreement work happens in AgreementFragment.
 * displayProgressBar is left empty because that fragment shows its own loading dialog through
 * DialogHelper.
 */
package com.fenrelia.app.leadm.presentation.ui.agreement

import android.os.Bundle
import com.fenrelia.app.leadm.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Started by the dashboard with the extras "agreements" (the unsigned Agreement list) and
 * "companyId"; AgreementFragment shows and signs them one by one, then opens home.
 */
@AndroidEntryPoint
class AgreementActivity : Hilt_AgreementActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement)
    }

    override fun displayProgressBar(isDisplayed: Boolean) {}
}

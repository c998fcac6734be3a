/*
 * Reads the OTP sign-up screen's arguments from a Bundle: phoneNumber is required and throws when
 * absent, while registrationToken may be null.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe Args arguments of verifyOtpSignupFragment (auth_nav_graph). */
data class VerifyOtpSignupFragmentArgs(val phoneNumber: String, val registrationToken: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VerifyOtpSignupFragmentArgs(bundle.getString("phoneNumber")!!, bundle.getString("registrationToken"))
    }
}

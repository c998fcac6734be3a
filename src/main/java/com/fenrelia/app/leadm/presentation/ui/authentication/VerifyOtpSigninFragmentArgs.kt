/*
 * Reads the OTP sign-in screen's arguments from a Bundle: phoneNumber is required and throws when
 * absent, while registrationToken may be null.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe Args arguments of verifyOtpSigninFragment (auth_nav_graph). */
data class VerifyOtpSigninFragmentArgs(val phoneNumber: String, val registrationToken: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VerifyOtpSigninFragmentArgs(bundle.getString("phoneNumber")!!, bundle.getString("registrationToken"))
    }
}

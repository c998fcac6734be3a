/*
 * Builds the navigation action from the OTP sign-in form to the OTP check screen, with the phone
 * number and an optional registration token as arguments.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R

/** Safe Args directions of otpSigninFragment (auth_nav_graph). */
class OtpSigninFragmentDirections private constructor() {
    private data class ActionOtpSigninFragmentToVerifyOtpSigninFragment(val phoneNumber: String, val registrationToken: String?) : NavDirections {
        override val actionId: Int = R.id.action_otpSigninFragment_to_verifyOtpSigninFragment
        /**
         * Rebuilt on every read; the keys are the ones VerifyOtpSigninFragmentArgs.fromBundle
         * reads, and a null token is stored as a null entry.
         */
        override val arguments: Bundle
            get() = bundleOf("phoneNumber" to phoneNumber, "registrationToken" to registrationToken)
    }

    companion object {
        fun actionOtpSigninFragmentToVerifyOtpSigninFragment(phoneNumber: String, registrationToken: String?): NavDirections =
            ActionOtpSigninFragmentToVerifyOtpSigninFragment(phoneNumber, registrationToken)
    }
}

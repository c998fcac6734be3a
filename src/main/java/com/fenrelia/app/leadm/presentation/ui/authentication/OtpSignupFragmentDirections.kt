/*
 * Builds the navigation action from the OTP sign-up form to the OTP check screen, with the phone
 * number and an optional registration token as arguments.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.fenrelia.app.leadm.R

/** Safe Args directions of otpSignupFragment (auth_nav_graph). */
class OtpSignupFragmentDirections private constructor() {
    private data class ActionOtpSignupFragmentToVerifyOtpSignupFragment(val phoneNumber: String, val registrationToken: String?) : NavDirections {
        override val actionId: Int = R.id.action_otpSignupFragment_to_verifyOtpSignupFragment
        /**
         * Rebuilt on every read; the keys match what VerifyOtpSignupFragmentArgs.fromBundle reads,
         * and a null token is stored as a null entry.
         */
        override val arguments: Bundle
            get() = bundleOf("phoneNumber" to phoneNumber, "registrationToken" to registrationToken)
    }

    companion object {
        fun actionOtpSignupFragmentToVerifyOtpSignupFragment(phoneNumber: String, registrationToken: String?): NavDirections =
            ActionOtpSignupFragmentToVerifyOtpSignupFragment(phoneNumber, registrationToken)
    }
}

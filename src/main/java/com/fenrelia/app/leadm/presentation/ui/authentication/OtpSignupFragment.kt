/*
 * Phone sign-up form that reuses the sign-in layout and RegisterBinding. It relabels the switch
 * button, sends a number PhoneValidator accepts to authViewModel as an OTP sign-up request with
 * any leading "+91" stripped, and links back to sign-in.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding.RegisterBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.requests.OtpRegistrationRequest
import dagger.hilt.android.AndroidEntryPoint
import utils.PhoneValidator

/** Sign-up by phone: asks for an OTP; AuthActivity opens the OTP screen when the result comes. */
@AndroidEntryPoint
class OtpSignupFragment : Hilt_OtpSignupFragment(R.layout.fragment_otp_signin) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = RegisterBinding.bind(view)
        // The layout is the sign-in one, so the switch button's text is replaced here to offer
        // sign-in instead of sign-up.
        binding.newUserButton.setText(R.string.auth_have_account)
        binding.registerButton.setOnClickListener {
            if (PhoneValidator.validatePhoneNumber(requireContext(), binding.phoneNumberInput)) {
                // As on the sign-in form, only a leading "+91" is removed: "+919876543210" is sent
                // as "9876543210".
                authViewModel.signupOtp(OtpRegistrationRequest(binding.phoneNumberInput.text.toString().removePrefix("+91")))
            }
        }
        // Opens the sign-in form by destination id rather than popping, so each switch adds a back
        // stack entry.
        binding.newUserButton.setOnClickListener { findNavController().navigate(R.id.otpSigninFragment) }
        binding.closeIcon.setOnClickListener { findNavController().popBackStack() }
    }
}

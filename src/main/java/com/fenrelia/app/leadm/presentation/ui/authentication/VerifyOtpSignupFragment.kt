/*
 * OTP entry for sign-up: shows the phone number from the navigation arguments, and each tap sends
 * that number with the typed code to authViewModel.verifySignupOtp. Close pops back to the number
 * form.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentVerifyOtpSignupBinding
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.requests.OtpVerificationRequest
import dagger.hilt.android.AndroidEntryPoint

/** Checks the sign-up OTP; AuthActivity opens the onboarding form on the result. */
@AndroidEntryPoint
class VerifyOtpSignupFragment : Hilt_VerifyOtpSignupFragment(R.layout.fragment_verify_otp_signup) {
    /**
     * Read lazily from the fragment's arguments on first use; fromBundle throws if phoneNumber is
     * missing.
     */
    private val args: VerifyOtpSignupFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentVerifyOtpSignupBinding.bind(view)
        binding.tvOtp.text = getString(R.string.auth_otp_sent_to, args.phoneNumber)
        binding.loginButton.setOnClickListener {
            // Each tap sends a new request with the current text of the OTP field.
            authViewModel.verifySignupOtp(OtpVerificationRequest(phoneNumber = args.phoneNumber, otp = binding.otp.text.toString()))
        }
        binding.ivClose.setOnClickListener { findNavController().popBackStack() }
    }
}

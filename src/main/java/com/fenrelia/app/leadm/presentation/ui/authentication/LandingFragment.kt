/*
 * Entry screen that sends the user either to OTP sign-in or to a signup screen, and closes the app
 * on back. onViewCreated binds the layout and wires both buttons and the back callback. The signup
 * target is chosen by the companion flag isAutomatedSignupEnabled.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.fenrelia.app.leadm.R
import app.binding.FragmentLandingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LandingFragment : Hilt_LandingFragment(R.layout.fragment_landing) {
    private lateinit var binding: FragmentLandingBinding

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLandingBinding.bind(view)
        onClickLogin()
        onBackPressed()
        onClickSignup()
    }

    private fun onClickLogin() {
        binding.haveAccountButton.setOnClickListener {
            findNavController().navigate(R.id.otpSigninFragment)
        }
    }

    private fun onClickSignup() {
        binding.signUpButton.setOnClickListener {
            // With the flag fixed at true, this always opens otpSignupFragment;
            // hubSpotSignupFragment is reached only if the flag is false.
            if (isAutomatedSignupEnabled) {
                findNavController().navigate(R.id.otpSignupFragment)
            } else {
                findNavController().navigate(R.id.hubSpotSignupFragment)
            }
        }
    }

    /**
     * Back finishes the activity instead of popping the stack. The callback is tied to
     * viewLifecycleOwner, so it is removed together with this view.
     */
    private fun onBackPressed() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object :
                OnBackPressedCallback(
                    true,
                ) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            },
        )
    }

    companion object {
        val isAutomatedSignupEnabled = true
    }
}

/*
 * Collects the phone number and asks the activity-scoped ExternalAuthViewModel to send an OTP. On
 * success it moves to the verify screen. The view model is shared with the verify fragment, which
 * reads back the number stored here.
 */
package com.fenrelia.app.leadm.presentation.ui.externalAuthentication

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.WorkbellPhoneBinding
import com.fenrelia.app.leadm.R
import dagger.hilt.android.AndroidEntryPoint
import util.ResourceStatus
import utils.PhoneValidator

/** The Workbell account's phone number: asks Workbell for an OTP, then opens the OTP screen. */
@AndroidEntryPoint
class WorkbellOtpSigninFragment : Hilt_WorkbellOtpSigninFragment(R.layout.fragment_workbell_phone) {
    private val externalAuthViewModel: ExternalAuthViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = WorkbellPhoneBinding.bind(view)
        binding.btnWorkbellSubmit.setOnClickListener {
            // Nothing is sent unless PhoneValidator accepts the field. An accepted "+91" followed
            // by ten digits goes out as the ten digits alone, and text without that prefix goes
            // out unchanged.
            if (PhoneValidator.validatePhoneNumber(requireContext(), binding.tvWorkbellPhoneNumber)) {
                externalAuthViewModel.signinOtp(binding.tvWorkbellPhoneNumber.text.toString().removePrefix("+91"))
            }
        }
        // Closing here ends the whole sign-in activity, not just this step.
        binding.ivClose.setOnClickListener { requireActivity().finish() }
        externalAuthViewModel.signinOtpResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Any state other than ERROR clears the earlier error text, so a retry that starts
                // loading wipes the old message.
                binding.tvItemError.text = if (it.status == ResourceStatus.ERROR) it.message else null
                if (it.status == ResourceStatus.SUCCESS) {
                    // Navigation happens only on SUCCESS. LOADING and ERROR stay on this screen.
                    findNavController().navigate(R.id.action_workbellOtpSigninFragment_to_workbellVerifyOtpSigninFragment)
                }
            }
        }
    }
}

/*
 * Second sign-in step. It shows the number the OTP went to and sends the typed OTP with the
 * company id held in the companion. The request's state is reflected in a loading indicator and in
 * error text. The phone number comes from the activity-scoped view model that the phone step
 * filled.
 */
package com.fenrelia.app.leadm.presentation.ui.externalAuthentication

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.WorkbellOtpBinding
import com.fenrelia.app.leadm.R
import dagger.hilt.android.AndroidEntryPoint
import util.ResourceStatus

/**
 * Checks the Workbell OTP for the company set by [setCompanyId]; the server keeps the Workbell
 * credentials in that company's pro config, where the project screen reads them. Then closes.
 */
@AndroidEntryPoint
class WorkbellVerifyOtpSigninFragment : Hilt_WorkbellVerifyOtpSigninFragment(R.layout.fragment_workbell_otp) {
    private val externalAuthViewModel: ExternalAuthViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = WorkbellOtpBinding.bind(view)
        binding.tvWorkbellOtp.text = getString(R.string.auth_otp_sent_to, externalAuthViewModel.phoneNumber)
        binding.btnWorkbellLogin.setOnClickListener {
            externalAuthViewModel.verifySigninOtp(companyId, binding.workbellOtp.text.toString())
        }
        // Close returns to the phone step rather than leaving the activity.
        binding.ivClose.setOnClickListener { findNavController().popBackStack() }
        externalAuthViewModel.verifySigninOtpResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The indicator is visible only while LOADING. SUCCESS and ERROR both hide it.
                binding.loadingIndicator.visibility = if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                binding.tvItemError.text = if (it.status == ResourceStatus.ERROR) it.message else null
                // Success ends the activity, so both steps close together.
                if (it.status == ResourceStatus.SUCCESS) requireActivity().finish()
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and kept until set again. Set it before this screen opens, or
         * null is sent with the OTP.
         */
        private var companyId: Long? = null

        fun setCompanyId(id: Long?) {
            companyId = id
        }
    }
}

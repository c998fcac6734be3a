/*
 * Collects a signup form (name, email, company, mobile number, city and service), checks
 * connectivity and input, and sends the form through authViewModel.hubSpotSignup. onViewCreated
 * binds the views, fills the city and service dropdowns and wires the listeners. The signup button
 * runs doSignUp, which validates the input and builds a HubSpotSignupFormRequest once the
 * connection check succeeds. The result arrives through authViewModel.hubspotSignupResult and
 * drives a loading dialog, a completion dialog or an error dialog.
 */
package com.fenrelia.app.leadm.presentation.ui.authentication

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.fenrelia.app.leadm.R
import com.fenrelia.app.leadm.data.remote.requests.HubSpotSignupFormRequest
import com.fenrelia.app.leadm.presentation.ui.BaseFragment
import app.binding.SignUpBinding
import logging.AppLog
import util.ResourceStatus
import util.ConnectionChecker
import dialog.DialogHelper
import utils.PhoneValidator
import callbacks.ConnectionCallback

class HubSpotSignupFragment : BaseFragment(R.layout.fragment_hubspot_signup) {
    /**
     * Bound in onViewCreated; every helper below reads it, so none of them may run before that
     * binding.
     */
    private lateinit var binding: SignUpBinding
    var phoneNumber: String? = null

    /**
     * Shown after a successful signup; Ok pops this fragment off the back stack and then dismisses
     * the dialog. Uses activity!!, so the fragment must be attached when this is called.
     */
    private fun dialogSignupComplete() {
        MaterialAlertDialogBuilder(activity!!, R.style.AlertDialogTheme)
            .setTitle("Completed")
            .setIcon(R.drawable.ic_complete)
            .setMessage("Your Signup has been completed, our team will verify and get back to you.")
            .setPositiveButton(
                "Ok",
                DialogInterface.OnClickListener { dialog, _ ->
                    findNavController().popBackStack()
                    dialog.dismiss()
                },
            ).show()
    }

    /**
     * Checks the mobile number, then city, then service, and returns false at the first one that
     * fails; email, company name and full name are not checked here.
     */
    private fun isInputValid(): Boolean {
        // Keep the number without the country code
        if (binding.etMobileNumber.editText?.text.toString().startsWith("+91")) {
            // replace removes every occurrence of +91 in the text, so +9112345 becomes 12345.
            phoneNumber = binding.etMobileNumber.editText?.text.toString().replace("+91", "")
        }

        if (!PhoneValidator.validatePhoneNumber(
                requireContext(),
                binding.etMobileNumber.editText,
            )
        ) {
            return false
        }

        if (!ConnectionChecker.validateField(
                requireContext(),
                binding.etCity.editText!!,
            )
        ) {
            return false
        }
        if (!ConnectionChecker.validateField(
                requireContext(),
                binding.etService.editText!!,
            )
        ) {
            return false
        }
        return true
    }

    fun onUserCanceled(errorCode: Int) {}

    /**
     * Hides the action bar each time the fragment starts; the cast requires the host activity to
     * be AuthActivity and throws ClassCastException for any other host.
     */
    override fun onStart() {
        super.onStart()
        (activity as AuthActivity).supportActionBar?.hide()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = SignUpBinding.bind(view)
        binding.etMobileNumber.editText?.let {
            it.onFocusChangeListener = PhoneValidator.getPhoneFocusListener(context!!)
        }

        // The city and service fields use dropdowns filled from the cities and services string
        // arrays.
        val cityAdapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                resources.getStringArray(R.array.cities),
            )
        binding.cityList.setAdapter(cityAdapter)

        val serviceAdapter =
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                resources.getStringArray(R.array.services),
            )
        binding.serviceList.setAdapter(serviceAdapter)

        onBackPressed()
        onClickClose()
        onClickSignup()
        observeSignup()
        onClickHaveAccount()
    }

    private fun onBackPressed() {
        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed. Because it is created enabled, it handles back presses before the activity's
        // default handling runs.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object :
                OnBackPressedCallback(
                    true,
                ) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            },
        )
    }

    private fun onClickClose() {
        binding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun doSignUp() {
        // Validation and the request run only in onSuccess. onFailure tells the user there is no
        // connection, and onRetry restarts the whole check from the beginning.
        ConnectionChecker.checkConnection(
            requireActivity(),
            object : ConnectionCallback {
                override fun onSuccess() {
                    if (isInputValid()) {
                        signup()
                    }
                }

                override fun onFailure() {
                    // A Snackbar needs an attached view, so when the view is gone the message
                    // falls back to a Toast on the context.
                    if (view != null) {
                        view?.let {
                            Snackbar.make(it, "No internet Connection", Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onRetry() {
                    doSignUp()
                }
            },
        )
    }

    private fun onClickSignup() {
        binding.btnSignUp.setOnClickListener {
            doSignUp()
        }
    }

    /**
     * Builds the request directly from the field texts; editText?.text.toString() turns a missing
     * field into the string null rather than failing.
     */
    private fun signup() {
        val signupFormRequest = HubSpotSignupFormRequest()
        // This local shadows the phoneNumber field, and the +91 prefix is stripped again here, so
        // +9112345 is sent as 12345.
        var phoneNumber = binding.etMobileNumber.editText?.text.toString()
        if (phoneNumber.startsWith("+91")) {
            phoneNumber = binding.etMobileNumber.editText?.text.toString().replace("+91", "")
        }
        signupFormRequest.city = binding.etCity.editText?.text.toString()
        signupFormRequest.email = binding.etEmail.editText?.text.toString()
        signupFormRequest.companyName = binding.etCompanyName.editText?.text.toString()
        signupFormRequest.fullName = binding.etFullName.editText?.text.toString()
        signupFormRequest.service = binding.etService.editText?.text.toString()

        signupFormRequest.mobileNumber = phoneNumber
        authViewModel.hubSpotSignup(signupFormRequest)
    }

    private fun observeSignup() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; nothing
        // happens when getContentIfNotHandled returns null.
        authViewModel.hubspotSignupResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        DialogHelper.showLoading(context, "loading...", false)
                        AppLog.log("loading...")
                    }

                    // Both SUCCESS and ERROR first hide the loading dialog that LOADING showed.
                    ResourceStatus.SUCCESS -> {
                        DialogHelper.hideLoading()
                        dialogSignupComplete()
                    }

                    ResourceStatus.ERROR -> {
                        DialogHelper.hideLoading()
                        AppLog.error("error...")
                        AppLog.error(it.message)
                        // An error dialog appears only when the response carries data with a
                        // non-null error and the fragment still has a context; otherwise the error
                        // is only logged.
                        it.data?.let {
                            it.error?.let { apiError ->
                                context?.let {
                                    DialogHelper.showError(apiError, it)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun onClickHaveAccount() {
        binding.btnHaveAccountTV.setOnClickListener {
            findNavController().navigate(R.id.otpSigninFragment)
        }
    }

    fun onConnectionEstablished(type: Int) {
    }
}

/*
 * Runs the two-step OTP sign-in against ExternalAuthRepository and reports each call's progress
 * through its own LiveData of one-shot events. signinOtp must run first, because it remembers the
 * phone number. verifySigninOtp later sends that number with the OTP and the company id.
 */
package com.fenrelia.app.leadm.presentation.ui.externalAuthentication

import android.content.Context
import util.collect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import repository.ExternalAuthRepository
import util.Resource
import util.ResourceEvent

/** Workbell sign-in: an OTP to the Workbell phone, then its check, which stores the credentials. */
class ExternalAuthViewModel(
    private val context: Context,
    private val externalAuthRepository: ExternalAuthRepository,
) : ViewModel() {
    val signinOtpResult = MutableLiveData<ResourceEvent<Resource<Any?>>>()
    val verifySigninOtpResult = MutableLiveData<ResourceEvent<Resource<Any?>>>()
    var phoneNumber: String? = null

    fun signinOtp(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        collect(signinOtpResult) { externalAuthRepository.sendOtp(phoneNumber) }
    }

    /**
     * If signinOtp never ran, phoneNumber is null, and an empty string is sent in its place.
     */
    fun verifySigninOtp(companyId: Long?, otp: String) =
        collect(verifySigninOtpResult) { externalAuthRepository.verifyOtp(phoneNumber.orEmpty(), otp, companyId) }

}

package com.fenrelia.app.leadm.data.remote.requests

/** The OTP the user typed, for the phone number it was sent to. */
data class OtpVerificationRequest(var phoneNumber: String? = null, var otp: String? = null)

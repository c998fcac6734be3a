package com.fenrelia.app.leadm.data.remote.requests

/** Asks the server to send an OTP to a phone number. */
data class OtpRegistrationRequest(var phoneNumber: String = "")

/*
 * Body that hubSpotSignup posts; unlike SignupFormRequest, it carries city and service as text,
 * not ids.
 */
package com.fenrelia.app.leadm.data.remote.requests

data class HubSpotSignupFormRequest(
    var city: String? = null,
    var email: String? = null,
    var companyName: String? = null,
    var fullName: String? = null,
    var service: String? = null,
    var mobileNumber: String? = null
)

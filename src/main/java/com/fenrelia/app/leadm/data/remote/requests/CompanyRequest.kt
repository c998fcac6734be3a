/*
 * Body of updateCompany; every field is nullable and defaults to null, so callers may set only
 * some.
 */
package com.fenrelia.app.leadm.data.remote.requests

data class CompanyRequest(
    var name: String? = null,
    var email: String? = null,
    var address: String? = null,
    var city: String? = null,
    var countryCode: String? = null,
    var mobileNumber: String? = null,
    var phoneNumber: String? = null,
    var zipcode: String? = null
)

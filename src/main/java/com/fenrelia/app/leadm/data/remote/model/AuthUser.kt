/*
 * Holds an auth token, a user, a company list and onboarding data. Every field is nullable,
 * defaults to null and maps to a fixed JSON name.
 */
package com.fenrelia.app.leadm.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthUser(
    @Json(name = "authToken") var authToken: String? = null,
    @Json(name = "user") var user: User? = null,
    @Json(name = "companies") var companies: MutableList<Company>? = null,
    @Json(name = "proOnboardDTO") var proOnboardDTO: ProOnboard? = null
)

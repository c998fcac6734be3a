/*
 * Moshi-serialized request body carrying a nullable token plus mutable app, version and platform
 * defaults.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppTokenForm(
        var token: String? = null,
        var app: String = "com.fenrelia.app.leadm",
        var appVersion: String = "281",
        var platform: String = "ANDROID"

)

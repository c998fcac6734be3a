/*
 * Holds the agreements list read from the JSON "data" key; it stays null when the key is absent.
 */
package com.fenrelia.app.leadm.data.remote.model.dto

import com.fenrelia.app.leadm.data.remote.model.Agreement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementsDTO(

    @Json(name = "data")
    var data: List<Agreement>? = null

)

/*
 * Moshi request body of service ids with optional coordinates, city id and zip code; every field
 * defaults to null.
 */
package com.fenrelia.app.leadm.data.remote.requests

import com.fenrelia.app.leadm.data.remote.model.LatLng
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyServiceRequest(
        var services: List<Long>? = null,
        var latLng: LatLng? = null,
        var cityId: Long? = null,
        var zipCode: String? = null
)

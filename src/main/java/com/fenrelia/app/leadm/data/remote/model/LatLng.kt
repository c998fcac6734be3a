/*
 * A nullable latitude, longitude and address text, with no serialization interface.
 */
package com.fenrelia.app.leadm.data.remote.model

data class LatLng(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var address: String? = null
)

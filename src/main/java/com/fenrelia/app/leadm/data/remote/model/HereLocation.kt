/*
 * Nests the address, position and map view of a location item. Each defaults to an empty object,
 * so they are never null when built without them.
 */
package com.fenrelia.app.leadm.data.remote.model

import java.io.Serializable

/** One HERE autosuggest item. */
data class HereLocation(
    var title: String? = null,
    var address: HereAddress = HereAddress(),
    var position: HerePosition = HerePosition(),
    var mapView: HereMapView = HereMapView()
) : Serializable

data class HereAddress(var label: String? = null, var countryCode: String? = null, var postalCode: String? = null) : Serializable

data class HerePosition(var lat: Double? = null, var lng: Double? = null) : Serializable {
    val latitude: Double? get() = lat
    val longitude: Double? get() = lng
}

/**
 * top, bottom, left and right are read-only names for north, south, west and east.
 */
data class HereMapView(var west: Double? = null, var south: Double? = null, var east: Double? = null, var north: Double? = null) : Serializable {
    val top: Double? get() = north
    val bottom: Double? get() = south
    val left: Double? get() = west
    val right: Double? get() = east
}

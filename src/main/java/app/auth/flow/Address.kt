/*
 * Holds an address as nullable values: an optional zip code and address text, a MapLocation point
 * and a MapBoundsAddress box given by four edges.
 */
package app.auth.flow

/** An address picked from the HERE suggestions, with its point and map bounds. */
data class Address(
    val zipcode: String? = null,
    val address: String? = null,
    val mapLocation: MapLocation? = null,
    val mapBoundsAddress: MapBoundsAddress? = null
)

data class MapLocation(val latitude: Double? = null, val longitude: Double? = null)

data class MapBoundsAddress(val top: Double? = null, val bottom: Double? = null, val left: Double? = null, val right: Double? = null)

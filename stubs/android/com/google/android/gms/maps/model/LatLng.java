// Stand-in for com.google.android.gms.maps.model.LatLng (Play Services Maps, used with the Places stand-in):
// a latitude/longitude pair, with only the members the app uses.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Kept as given; the Maps LatLng clamps latitude to ±90 and wraps longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

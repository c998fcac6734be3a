// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Play Services location, a device service): there is no device here, so no location fix is cached and lastLocation answers null.
package com.google.android.gms.location;

import android.location.Location;
import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {
    public Task<Location> getLastLocation() {
        return Task.call(() -> null);
    }
}

// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK, which answers only from Google's servers): hands out the client that asks the stand-in server's places routes.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    /**
     * Needs no initialize call here; the SDK throws unless Places was initialized first.
     */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}

// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK,
// which answers only from Google's servers). Suggestions and place details come from the places routes of the server named by
// the system property leadm.places.url (else leadm.api.url), which computes them from the addresses
// it holds and the typed text.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public class PlacesClient {
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return Task.call(() -> {
            RectangularBounds b = request.getLocationRestriction();
            String path = "places/autocomplete?query=" + URLEncoder.encode(request.getQuery(), "UTF-8");
            if (b != null) {
                path += "&bounds=" + b.getSouthwest().latitude + "," + b.getSouthwest().longitude + ","
                        + b.getNortheast().latitude + "," + b.getNortheast().longitude;
            }
            JSONArray items = new JSONObject(get(path)).getJSONArray("predictions");
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                predictions.add(new AutocompletePrediction(item.getString("placeId"), item.getString("fullText")));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Task.call(() -> {
            JSONObject p = new JSONObject(get("places/details?placeId=" + URLEncoder.encode(request.getPlaceId(), "UTF-8")));
            // Always fills the same four fields whatever the request asks for, while the Places
            // SDK fills only the fields named in the request.
            return new FetchPlaceResponse(new Place(p.getString("id"), p.optString("name"), p.optString("address"),
                    new LatLng(p.getDouble("lat"), p.getDouble("lng"))));
        });
    }

    private static String get(String path) throws IOException {
        String base = System.getProperty("leadm.places.url", System.getProperty("leadm.api.url"));
        if (base == null) throw new IOException("no places server set");
        HttpURLConnection c = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path).openConnection();
        // A non-200 answer fails the task with an IOException here, while the Places SDK fails its
        // tasks with an ApiException.
        if (c.getResponseCode() != 200) throw new IOException("places: HTTP " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

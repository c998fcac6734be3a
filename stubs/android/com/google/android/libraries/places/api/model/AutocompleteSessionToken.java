// Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken (Google Places SDK,
// which answers only from Google's servers).
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}

// Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken (Google Places
// SDK, not on Maven Central).
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}

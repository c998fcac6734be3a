// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase, not on Maven Central): the
// app only obtains the instance; it logs no events.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
}

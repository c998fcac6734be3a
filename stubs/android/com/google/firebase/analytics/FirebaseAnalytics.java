// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, which needs Google's services): the
// app only obtains the instance; it logs no events.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
}

// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play Services Tasks, used by the Places and location stand-ins).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}

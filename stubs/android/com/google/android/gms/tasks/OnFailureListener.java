// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play Services Tasks, not on Maven Central).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}

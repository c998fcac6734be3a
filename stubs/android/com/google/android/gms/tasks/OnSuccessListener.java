// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Play Services Tasks, not on Maven Central).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}

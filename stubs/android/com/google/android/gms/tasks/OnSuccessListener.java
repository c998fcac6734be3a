// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Play Services Tasks, used by the Places and location stand-ins).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}

// Stand-in for com.google.android.gms.tasks.Task (Play Services Tasks, used by the Places and location stand-ins): the
// result of a background call, handed to its listeners on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class Task<T> {
    private final List<OnSuccessListener<? super T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    /** Runs the call on a background thread; the outcome reaches the listeners on the main thread. */
    public static <T> Task<T> call(Callable<T> callable) {
        Task<T> task = new Task<>();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            T value = null;
            Exception error = null;
            try {
                value = callable.call();
            } catch (Exception e) {
                error = e;
            }
            T v = value;
            Exception err = error;
            main.post(() -> task.finish(v, err));
        }).start();
        return task;
    }

    private void finish(T value, Exception error) {
        complete = true;
        result = value;
        exception = error;
        if (error == null) for (OnSuccessListener<? super T> l : successListeners) l.onSuccess(value);
        else for (OnFailureListener l : failureListeners) l.onFailure(error);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        // A listener added after completion runs at once inside this call; the Play Services Task
        // still calls it later on the main thread.
        if (complete) {
            if (exception == null) listener.onSuccess(result);
        } else successListeners.add(listener);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (complete) {
            if (exception != null) listener.onFailure(exception);
        } else failureListeners.add(listener);
        return this;
    }
}

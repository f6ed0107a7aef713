// Stand-in for Google Play services' Task: the result of an asynchronous stand-in call (Firebase stand-ins).
// Listeners are called on the main thread (posted), also when they are added after the task finished.
// complete/fail are how the other stand-ins finish a task.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean finished;
    private boolean successful;
    private T result;
    private Exception exception;

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        whenFinished(() -> {
            if (successful) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        whenFinished(() -> {
            if (!successful) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    /**
     * The activity argument is ignored in this stub, so the listener stays attached after the
     * activity stops, unlike Play services, which removes an activity-scoped listener when that
     * activity stops.
     */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        whenFinished(() -> listener.onComplete(this));
        return this;
    }

    public synchronized boolean isSuccessful() {
        return finished && successful;
    }

    /**
     * In this stub this gives null before the task finishes or after it fails, unlike Play
     * services, whose getResult throws in both cases.
     */
    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void complete(T result) {
        finish(true, result, null);
    }

    public void fail(Exception exception) {
        finish(false, null, exception);
    }

    private void finish(boolean successful, T result, Exception exception) {
        List<Runnable> toRun;
        synchronized (this) {
            if (finished) {
                return;
            }
            this.finished = true;
            this.successful = successful;
            this.result = result;
            this.exception = exception;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable callback : toRun) {
            main.post(callback);
        }
    }

    private void whenFinished(Runnable callback) {
        synchronized (this) {
            if (!finished) {
                waiting.add(callback);
                return;
            }
        }
        new Handler(Looper.getMainLooper()).post(callback);
    }
}

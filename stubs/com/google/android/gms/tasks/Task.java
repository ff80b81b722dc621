// Stand-in for the Tasks library's Task: a result that completes once, successfully or not.
package com.google.android.gms.tasks;

import java.util.ArrayList;

public class Task {
    public boolean complete;
    public boolean successful;
    public Object result;
    public Exception error;
    public final ArrayList<OnCompleteListener> listeners = new ArrayList<>();

    /** Whether the task completed successfully. */
    public boolean isSuccessful() {
        return complete && successful;
    }

    /** The task's result. */
    public Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (!successful) {
            // The Tasks library throws RuntimeExecutionException here; this stub throws plain
            // RuntimeException.
            throw new RuntimeException(error);
        }
        return result;
    }

    /** Adds a completion listener; a completed task calls it at once. */
    public Task addOnCompleteListener(OnCompleteListener listener) {
        // Listeners run on the calling or completing thread; the Tasks library runs them on the
        // main thread.
        synchronized (listeners) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public void setResult(Object value) {
        finish(true, value, null);
    }

    public void setException(Exception e) {
        finish(false, null, e);
    }

    private void finish(boolean ok, Object value, Exception e) {
        ArrayList<OnCompleteListener> waiting;
        synchronized (listeners) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            successful = ok;
            result = value;
            error = e;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : waiting) {
            listener.onComplete(this);
        }
    }
}

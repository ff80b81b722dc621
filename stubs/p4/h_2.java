// Stand-in for the Tasks library's Task: a result that completes once, successfully or not.
package p4;

import java.util.ArrayList;

public class h_2 {
    public boolean complete;
    public boolean successful;
    public Object result;
    public Exception error;
    public final ArrayList<c_2> listeners = new ArrayList<>();

    /** Whether the task completed successfully. */
    public boolean f() {
        return complete && successful;
    }

    /** The task's result. */
    public Object d() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (!successful) {
            throw new RuntimeException(error);
        }
        return result;
    }

    /** Adds a completion listener; a completed task calls it at once. */
    public h_2 b(c_2 listener) {
        synchronized (listeners) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.a(this);
        return this;
    }

    public void setResult(Object value) {
        finish(true, value, null);
    }

    public void setException(Exception e) {
        finish(false, null, e);
    }

    private void finish(boolean ok, Object value, Exception e) {
        ArrayList<c_2> waiting;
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
        for (c_2 listener : waiting) {
            listener.a(this);
        }
    }
}

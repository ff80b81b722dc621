// Stand-in for the ads SDK's tracked operation: whether it is tracked, its outcome and its error.
package com.google.android.gms.internal.ads;

public final class TrackedOperation {
    public boolean tracked;
    public boolean success;
    public Throwable error;

    public TrackedOperation(boolean tracked) {
        this.tracked = tracked;
    }

    public boolean isTracked() {
        return tracked;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

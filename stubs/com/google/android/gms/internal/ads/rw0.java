// Stand-in for the ads SDK's tracked operation: whether it is tracked, its outcome and its error.
package com.google.android.gms.internal.ads;

public final class rw0 {
    public boolean tracked;
    public boolean success;
    public Throwable error;

    public rw0(boolean tracked) {
        this.tracked = tracked;
    }

    public boolean r() {
        return tracked;
    }

    public void e(Throwable error) {
        this.error = error;
    }

    public void g(boolean success) {
        this.success = success;
    }
}

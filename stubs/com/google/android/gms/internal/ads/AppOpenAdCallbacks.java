// Stand-in for the ads library's holder of an app-open ad's full-screen callback.
package com.google.android.gms.internal.ads;

public final class AppOpenAdCallbacks {
    public e6.h0_2 t;
}

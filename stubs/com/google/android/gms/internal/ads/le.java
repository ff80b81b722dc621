// Stand-in for the ads library's app-open ad: a load gives a blank ad that only reports its show and dismissal.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class le {
    public final AppOpenAdRemote a = new AppOpenAdRemote();
    public final AppOpenAdCallbacks b = new AppOpenAdCallbacks();

    /** Loads a blank ad and hands it to the callback on the main thread. */
    public static void a(Activity activity, String adUnit, y2.f_2 request, a3.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.d(new le()));
    }
}

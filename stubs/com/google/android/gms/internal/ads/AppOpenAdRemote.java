// Stand-in for the ads library's remote app-open ad: shows a blank ad over the activity; it closes on the next main-thread turn.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import wrapper.RemoteWrapper;

public final class AppOpenAdRemote {
    public Object shownOver;

    public void o2(RemoteWrapper activity, AppOpenAdCallbacks callbacks) throws RemoteException {
        shownOver = activity.wrapped;
        e6.h0_2 callback = callbacks.t;
        if (callback == null) {
            return;
        }
        callback.s();
        callback.v();
        new Handler(Looper.getMainLooper()).post(callback::t);
    }
}

// Stand-in for the ads SDK's activity tracker: follows the current activity and passes events to its listeners.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ae implements Application.ActivityLifecycleCallbacks {
    public Activity t;
    public Application u;
    public boolean B;
    public Long C;
    public final List<be> listeners = new ArrayList<>();

    public void a(be listener) {
        listeners.add(listener);
    }

    public void b(a20 event) {
        for (be listener : listeners) {
            listener.a(event);
        }
    }

    public void c(Activity activity) {
        t = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        c(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        c(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        c(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (t == activity) {
            t = null;
        }
    }
}

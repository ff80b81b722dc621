// Stand-in for the ads SDK's activity tracker: follows the current activity and passes events to its listeners.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    public Application application;
    public boolean registered;
    public Long backgroundTimeout;
    public final List<ActivityTrackerListener> listeners = new ArrayList<>();

    public void addListener(ActivityTrackerListener listener) {
        listeners.add(listener);
    }

    public void dispatch(TrackerEvent event) {
        for (ActivityTrackerListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    public void setActivity(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        setActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setActivity(activity);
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
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}

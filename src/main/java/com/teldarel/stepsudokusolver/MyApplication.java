/*
 * Tracks the activity in front and shows an app-open ad when the process returns to the
 * foreground. onCreate registers this object for per-activity callbacks and as a process lifecycle
 * observer, then creates the AdHolder. onActivityStarted records the current activity unless the
 * holder's shown flag is set. On the process ON_START event, onMoveToForeground either asks the
 * holder to load an ad or, if one is ready and wasForeground is true, marks it shown and displays
 * it over that activity. setForeground also requests a load when wasForeground changes from false
 * to true.
 */
package com.teldarel.stepsudokusolver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AppOpenAd;

import listener.AdStateListener;
import logging.AdsLog;
import app.main.AdHolder;
import app.main.FullScreenAdCallback;
import wrapper.RemoteWrapper;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Its shown flag is shared by the lifecycle callbacks below: while it is true, currentActivity
     * stays fixed and onMoveToForeground does nothing.
     */
    public AdHolder lifecycleHelper;
    /**
     * Static flag, cleared at each ON_START and set true only when no ad was ready and a load was
     * requested.
     */
    public static boolean inForeground = false;
    public Activity currentActivity;
    public boolean wasForeground = false;
    /**
     * Loads only on a rising edge. For example, false then true loads once, while true then true
     * does nothing. The check reads the old value, so the field is updated only after it.
     */
    public final void setForeground(boolean isForeground){
        if (!wasForeground && isForeground){
            lifecycleHelper.loadAd(currentActivity);
        }
        wasForeground = isForeground;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is marked shown, later activity starts do not replace the activity the ad
        // was shown over.
        if (!lifecycleHelper.shown) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Created last, but every callback here reads lifecycleHelper without a null check, so it
        // must exist before any activity starts or ON_START is sent.
        lifecycleHelper = new AdHolder();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        inForeground = false;
        AdHolder helper = lifecycleHelper;
        Activity activity = currentActivity;
        boolean foreground = wasForeground;
        // Built on every ON_START, although it is used only when an ad is ready.
        AdStateListener firebaseAnalytics = new AdStateListener(this);
        if (!helper.shown) {
            if (!helper.isAdAvailable()) {
                // no ad ready yet: request one
                inForeground = true;
                helper.loadAd(activity);
            } else {
                AppOpenAd appOpenAd = helper.ad;
                FullScreenAdCallback callback = new FullScreenAdCallback(helper, firebaseAnalytics, activity);
                // The callback is attached before show is called, so full-screen events from this
                // showing reach the holder and the listener.
                appOpenAd.callbacks.fullScreenContentCallback = callback;
                // The ad is shown only if wasForeground was already true. Otherwise shown stays
                // false and the loaded ad is kept for a later start.
                if (foreground) {
                    helper.shown = true;
                    try {
                        appOpenAd.remote.show(new RemoteWrapper(activity), appOpenAd.callbacks);
                    } catch (RemoteException e) {
                        AdsLog.log("#007 Could not call remote method.", e);
                    }
                } else {
                    helper.shown = false;
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

}

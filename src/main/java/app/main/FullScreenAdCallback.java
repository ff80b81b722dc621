/*
 * Reacts to the life of a shown app-open ad. When it is dismissed or fails to show, the holder is
 * emptied, the application is marked as in the foreground and a new ad is requested.
 */
package app.main;

import android.app.Activity;

import ads.FullScreenContentCallback;

import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.teldarel.stepsudokusolver.MyApplication;

public final class FullScreenAdCallback extends FullScreenContentCallback {

    public final AdHolder adHolder;

    public final GlobalLibraryVersionRegistrar analytics;
    public final Activity activity;
    public FullScreenAdCallback(AdHolder adHolder, GlobalLibraryVersionRegistrar analytics, Activity activity) {
        this.adHolder=adHolder;
        this.analytics=analytics;
        this.activity=activity;
    }

    public void onAdImpression() {

    }

    public void onAdDismissedFullScreenContent() {

        // Clearing ad first makes isAdAvailable false, so the loadAd below starts a request unless
        // one is already loading.
        adHolder.ad= null;
        adHolder.shown = false;
        MyApplication.inForeground=true;
        (adHolder).loadAd(this.activity);

    }

    /**
     * Same reset and reload as onAdDismissedFullScreenContent().
     */
    public void onAdFailedToShowFullScreenContent() {
        (this.adHolder).ad=null;
        (this.adHolder).shown =false;
        MyApplication.inForeground=true;
        (adHolder).loadAd(this.activity);
    }

    public void onAdShowedFullScreenContent() {
    }
}

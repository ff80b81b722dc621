package app.main;

import android.app.Activity;

import com.teldarel.stepsudokusolver.MyApplication;

public final class FullScreenAdCallback extends e6.h0_2 {

    public final AdHolder adHolder;

    public final x6.c_2 analytics;
    public final Activity activity;
    public FullScreenAdCallback(AdHolder adHolder, x6.c_2 analytics, Activity activity) {
        this.adHolder=adHolder;
        this.analytics=analytics;
        this.activity=activity;
    }

    public void v() {

    }

    /**
     * Dropping the ad makes isAdAvailable false, so loadAd requests a new ad unless a request is
     * already pending.
     */
    public void t() {

        adHolder.ad= null;
        adHolder.shown = false;
        MyApplication.inForeground=true;
        (adHolder).loadAd(this.activity);

    }

    /**
     * Same reset and reload as t().
     */
    public void u() {
        (this.adHolder).ad=null;
        (this.adHolder).shown =false;
        MyApplication.inForeground=true;
        (adHolder).loadAd(this.activity);
    }

    public void s() {
    }
}

package app.main;

import com.google.android.gms.internal.ads.le;

import java.util.Date;

public final class AdLoadCallback extends a3.a_2 {

    public final AdHolder owner;

    public AdLoadCallback(AdHolder adHolder) {
        owner= adHolder;
    }

    /**
     * Clearing loading lets loadAd request again. Any earlier ad is kept.
     */
    public void c(y2.l_2 error) {
        owner.loading = false;
    }

    public void d(Object ad) {
        le loadedAd = (le) ad;
        owner.ad = loadedAd;
        owner.loading = false;
        // This timestamp drives the four-hour expiry in isAdAvailable.
        owner.loadedAt=new Date().getTime();
    }

}

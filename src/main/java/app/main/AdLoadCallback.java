/*
 * Receives the outcome of the request started by AdHolder.loadAd and writes it back into that
 * holder; both outcomes clear loading so a later loadAd can start again.
 */
package app.main;

import ads.AppOpenAd;
import ads.AppOpenAdLoadCallback;
import ads.LoadAdError;

import java.util.Date;

public final class AdLoadCallback extends AppOpenAdLoadCallback {

    public final AdHolder owner;

    public AdLoadCallback(AdHolder adHolder) {
        owner= adHolder;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        owner.loading = false;
    }

    public void onAdLoaded(Object ad) {
        owner.ad = (AppOpenAd) ad;
        owner.loading = false;
        owner.loadedAt=new Date().getTime();
    }

}

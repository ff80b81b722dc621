/*
 * Caches a single app-open ad, its load time and a loading flag; loadAd requests a new ad only
 * when needed, and AdLoadCallback fills the fields in when the request ends.
 */
package app.main;

import android.app.Activity;

import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AppOpenAd;

import java.util.Date;

public final class AdHolder {
    public AppOpenAd ad;
    public boolean loading;
    public boolean shown;
    public long loadedAt;
    public AdHolder(){
        ad=null;
        loading = false;
        shown = false;
        loadedAt = 0L;
    }

    public boolean isAdAvailable() {
       // An ad goes stale 4 × 3600 × 1000 = 14,400,000 ms, four hours, after loadedAt.
       return ( (ad != null) && (new Date().getTime() - loadedAt) < (4L * (3600L * 1000L)) ) ;
    }

    public void loadAd(Activity activity) {
        boolean contained = loading || isAdAvailable();
            if (!contained) {
            loading = true;
            AdRequest request = new AdRequest(new AdRequestBuilder());
            AppOpenAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, new AdLoadCallback(this));
        }
    }

}

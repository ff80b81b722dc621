// Stand-in for the ads library's app-open ad load callback.
package ads;

public abstract class AppOpenAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(Object ad);
}

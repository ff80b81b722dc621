// Stand-in for the ads library's FullScreenContentCallback.
package ads;

public abstract class FullScreenContentCallback {
    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdDismissedFullScreenContent();

    /**
     * Unlike the library's, this gets no AdError.
     */
    public abstract void onAdFailedToShowFullScreenContent();

    public abstract void onAdImpression();
}

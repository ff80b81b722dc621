// Stand-in for the ads library's app-open ad: a load gives a blank ad that only reports its show and dismissal.
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AppOpenAd {
    public final AppOpenAdRemote remote = new AppOpenAdRemote();
    public final AppOpenAdCallbacks callbacks = new AppOpenAdCallbacks();

    /** Loads a blank ad and hands it to the callback on the main thread. */
    public static void load(Activity activity, String adUnit, AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }
}

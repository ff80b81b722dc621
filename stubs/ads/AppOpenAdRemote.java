// Stand-in for the ads library's remote app-open ad: shows a blank ad over the activity; it closes on the next main-thread turn.
package ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import wrapper.RemoteWrapper;

public final class AppOpenAdRemote {
    public Object shownOver;

    public void show(RemoteWrapper activity, AppOpenAdCallbacks callbacks) throws RemoteException {
        shownOver = activity.wrapped;
        FullScreenContentCallback callback = callbacks.fullScreenContentCallback;
        if (callback == null) {
            return;
        }
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }
}

// Stand-in for the ads library's client log.
package logging;

import android.util.Log;

public final class AdsLog {
    public static void log(String message) {
        Log.w("Ads", message);
    }

    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

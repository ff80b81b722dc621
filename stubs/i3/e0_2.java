// Stand-in for the ads SDK's logger.
package i3;

import android.util.Log;

public final class e0_2 {
    public static void j(String message) {
        Log.w("Ads", message);
    }
}

// Stand-in for the consent library's preference cleaner: removes the given keys from the app's default preferences.
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

public final class PreferenceCleaner {
    public static void removeKeys(Context context, Set keys) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (Object key : keys) {
            editor.remove((String) key);
        }
        editor.apply();
    }
}

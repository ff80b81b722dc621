// Stand-in for the consent library's store: the answer in its own preferences, and the keys it shared
// through the app's default preferences (listed under stored_info).
package consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;

public final class ConsentStore {
    public final Context context;
    public final SharedPreferences preferences;
    public final HashSet<String> storedKeys;

    public ConsentStore(Context context) {
        this.context = context.getApplicationContext();
        preferences = context.getSharedPreferences("consent", 0);
        storedKeys = new HashSet<>(preferences.getStringSet("stored_info", new HashSet<>()));
    }

    /** Records the form's answer. */
    public void save(boolean given) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("personalized_ads", given).apply();
        storedKeys.add("personalized_ads");
        preferences.edit().putString("consent_status", given ? "given" : "refused").putString("consent_type", "form")
                .putStringSet("stored_info", new HashSet<>(storedKeys)).apply();
    }
}

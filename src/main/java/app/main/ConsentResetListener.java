/*
 * Wipes the saved consent state when a dialog button is pressed, for any action code other than 0,
 * 1 or 2. It drops the pending consent form, removes the stored keys through PreferenceCleaner and
 * the three consent preferences, clears formRequested, and confirms with a toast.
 */
package app.main;

import android.content.DialogInterface;
import android.widget.Toast;

import compat.CompatActivity;
import consent.ConsentInfo;
import consent.ConsentStore;
import consent.PreferenceCleaner;

import com.teldarel.stepsudokusolver.MainActivity;
import com.teldarel.stepsudokusolver.R;

import java.util.HashSet;

public final class ConsentResetListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public ConsentResetListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Codes 0 to 2 return without any effect.
        switch (this.action) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                ConsentInfo consentInfo = this.activity.consentInfo;
                // The pending form is dropped and storedKeys is handed to PreferenceCleaner.removeKeys
                // before it is cleared, followed by the three consent preference entries.
                consentInfo.formState.pendingForm.set(null);
                ConsentStore store = consentInfo.store;
                HashSet storedKeys = store.storedKeys;
                PreferenceCleaner.removeKeys(store.context, storedKeys);
                storedKeys.clear();
                // apply() writes the removals in the background without blocking the click.
                store.preferences.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
                // The flag is cleared inside consentInfo.lock, so readers holding the same lock
                // see a consistent value.
                synchronized (consentInfo.lock) {
                    consentInfo.formRequested = false;
                }
                CompatActivity context = this.activity.context;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getResources().getString(R.string.consentReset), 0).show();
                return;
        }
    }
}

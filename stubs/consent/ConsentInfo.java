// Stand-in for the consent library's consent information: asks with a plain dialog and keeps the answer.
package consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import app.main.SolverStarter;

public final class ConsentInfo {
    public final ConsentFormState formState = new ConsentFormState();
    public final ConsentStore store;
    public final Object lock = new Object();
    public boolean formRequested;

    public ConsentInfo(Context context) {
        store = new ConsentStore(context);
    }

    public boolean isConsentGiven() {
        return "given".equals(store.preferences.getString("consent_status", null));
    }

    /** With an answer stored the starter runs at once; otherwise the form asks (once until reset). */
    public void requestConsent(Activity activity, SolverStarter starter) {
        if (store.preferences.contains("consent_status")) {
            starter.startSolver();
            return;
        }
        synchronized (lock) {
            if (formRequested) {
                return;
            }
            formRequested = true;
        }
        AlertDialog form = new AlertDialog.Builder(activity).setTitle("Personalised ads")
                .setMessage("May ads be chosen for you using data from this device?")
                .setPositiveButton("Consent", (dialog, which) -> answer(true, starter))
                .setNegativeButton("Do not consent", (dialog, which) -> answer(false, starter))
                .setCancelable(false).create();
        formState.pendingForm.set(form);
        form.show();
    }

    private void answer(boolean given, SolverStarter starter) {
        formState.pendingForm.set(null);
        store.save(given);
        starter.startSolver();
    }
}

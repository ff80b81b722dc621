package solver;

import android.app.Activity;

/**
 * Carries the activity into the solver's UI-thread runnables.
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public final void post(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }
}

/*
 * Calls the activity's onConsentReady from startSolver only when its consent info reports consent
 * given; otherwise the call has no effect.
 */
package app.main;

import com.teldarel.stepsudokusolver.MainActivity;

public final class SolverStarter {
    public final MainActivity activity;

    public SolverStarter(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void startSolver() {
        MainActivity mainActivity = this.activity;
        if (mainActivity.consentInfo.isConsentGiven()) {
            mainActivity.onConsentReady();
        }
    }
}

package app.main;

import com.google.android.gms.internal.ads.xr0;
import com.teldarel.stepsudokusolver.MainActivity;

/**
 * Shows the no-step dialog for the next-step runnable source; its OK button runs
 * DialogClickListener 2. It touches views, so it must run on the UI thread.
 */
public final class NoStepHandler implements Runnable {
    public final StepSolver source;

    public NoStepHandler(StepSolver source) {
        this.source = source;
    }

    @Override
    public final void run() {
        MainActivity activity = source.listener.activity;
        xr0 builder = new xr0(activity);
        builder.p("No Next Step");
        builder.v.message = "No step found with the selected algorithms.";
        builder.o("OK", new DialogClickListener(2, this));
        builder.q();
    }
}

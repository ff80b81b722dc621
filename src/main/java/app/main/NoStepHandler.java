package app.main;

import dialog.AppDialogBuilder;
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
        AppDialogBuilder builder = new AppDialogBuilder(activity);
        builder.setTitle("No Next Step");
        builder.params.message = "No step found with the selected algorithms.";
        builder.setPositiveButton("OK", new DialogClickListener(2, this));
        builder.show();
    }
}

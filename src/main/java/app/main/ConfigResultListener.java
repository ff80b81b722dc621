/*
 * Copies a finished config fetch into the activity's taskResult field and ignores failed tasks.
 */
package app.main;

import com.teldarel.stepsudokusolver.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import config.FetchedConfig;

public final class ConfigResultListener implements OnCompleteListener {
    public final MainActivity activity;

    public ConfigResultListener(MainActivity activity) {
        this.activity=activity;
    }
    /**
     * taskResult changes only when task.isSuccessful() holds. Otherwise the previous value stays.
     */
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // getResult is read only after the success check, so a failed fetch never reaches this
            // cast.
            activity.taskResult = (FetchedConfig) task.getResult();
        }

    }
}

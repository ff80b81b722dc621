package app.main;

import com.teldarel.stepsudokusolver.MainActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigResultListener implements p4.c_2 {
    public final MainActivity activity;

    public ConfigResultListener(MainActivity activity) {
        this.activity=activity;
    }
    /**
     * taskResult changes only when task.f() holds. Otherwise the previous value stays.
     */
    public void a(p4.h_2 task) {
        AtomicBoolean condition = MainActivity.initialized;
        MainActivity mainActivity=this.activity;
        if (task.f()) {
            mainActivity.taskResult = (k5.a_2) task.d();
        }

    }
}

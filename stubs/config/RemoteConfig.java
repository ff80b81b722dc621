// Stand-in for the remote config client: there is no server here, so a fetch completes, on the main thread, with
// the values set so far.
package config;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

public final class RemoteConfig {
    public static final HashMap<String, String> values = new HashMap<>();

    public static Task fetch() {
        Task task = new Task();
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(new FetchedConfig(new HashMap<>(values))));
        return task;
    }
}

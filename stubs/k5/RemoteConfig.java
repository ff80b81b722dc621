// Stand-in for the remote config client: there is no server here, so a fetch completes, on the main thread, with
// the values set so far.
package k5;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class RemoteConfig {
    public static final HashMap<String, String> values = new HashMap<>();

    public static p4.h_2 fetch() {
        p4.h_2 task = new p4.h_2();
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(new a_2(new HashMap<>(values))));
        return task;
    }
}

// Stand-in for Play Core's ReviewManager: the review service answers a review token on the UI thread.
package launch;

import android.os.Handler;
import android.os.Looper;

import review.ReviewTokenImpl;
import tasks.PendingTask;
import tasks.TaskSource;

public final class ReviewLauncher {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PendingTask requestReviewFlow() {
        TaskSource source = new TaskSource();
        // The stand-in store has no review card to confirm, so its token carries no confirmation intent.
        handler.post(() -> source.setResult(new ReviewTokenImpl(null, false)));
        return source.task;
    }
}

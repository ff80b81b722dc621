// Stand-in for Play Core's ReviewInfo implementation: the review card's intent, or a no-op token.
package review;

import android.app.PendingIntent;

public final class ReviewTokenImpl extends ReviewToken {
    public final PendingIntent confirmationIntent;
    public final boolean isNoOp;

    public ReviewTokenImpl(PendingIntent confirmationIntent, boolean isNoOp) {
        this.confirmationIntent = confirmationIntent;
        this.isNoOp = isNoOp;
    }
}

/*
 * Timer task that dismisses the activity's purchase dialog if it is still showing, reaching the
 * activity through owner references whose types depend on the action code. Code 0 expects a
 * DeferredActions, codes 1 and 2 a PurchaseStatusUpdater, and any other code a TimerHost, whose
 * work is posted onward instead.
 */
package app.main;

import billing.PurchaseListener;
import purchase.PurchaseCallback;

import java.util.TimerTask;

public final class DelayedDismissTask extends TimerTask {
    public final int action;
    public final Object target;

    public DelayedDismissTask(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DeferredActions runnable = (DeferredActions) this.target;
                // target must have the type each code casts to, or the task throws
                // ClassCastException on the Timer thread.
                if (((MainActivityActions) ((PurchaseListener) ((PurchaseCallback) runnable.target).listener).owner).activity.purchaseDialog.isShowing()) {
                    ((MainActivityActions) ((PurchaseListener) ((PurchaseCallback) runnable.target).listener).owner).activity.purchaseDialog.dismiss();
                    return;
                }
                return;
            case 1:
                if (((MainActivityActions) ((PurchaseStatusUpdater) this.target).dialogHolder.owner).activity.purchaseDialog.isShowing()) {
                    ((MainActivityActions) ((PurchaseStatusUpdater) this.target).dialogHolder.owner).activity.purchaseDialog.dismiss();
                    return;
                }
                return;
            case 2:
                if (((MainActivityActions) ((PurchaseStatusUpdater) this.target).dialogHolder.owner).activity.purchaseDialog.isShowing()) {
                    ((MainActivityActions) ((PurchaseStatusUpdater) this.target).dialogHolder.owner).activity.purchaseDialog.dismiss();
                    return;
                }
                return;
            // Posting to the view moves the work from the Timer thread to the thread that owns the
            // view.
            default:
                ((TimerHost) this.target).host.view.post(new DeferredActions(13, this));
                return;
        }
    }
}

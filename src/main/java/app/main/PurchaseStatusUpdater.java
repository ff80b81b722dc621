/*
 * Rewrites the activity's purchase dialog to report a purchase outcome picked by action code,
 * reaching the activity through the owner of the PurchaseListener, which must be a
 * MainActivityActions. Every code sets the message, hides the Yes button and relabels No with the
 * ok string; code 1 and any other code also schedule a DelayedDismissTask that closes the dialog
 * after five seconds.
 */
package app.main;

import android.widget.Button;
import android.widget.TextView;

import billing.PurchaseListener;

import com.teldarel.stepsudokusolver.R;

import java.util.Timer;

public final class PurchaseStatusUpdater implements Runnable {
    public final int action;
    public final PurchaseListener dialogHolder;

    public PurchaseStatusUpdater(PurchaseListener purchaseListener, int action) {
        this.action = action;
        this.dialogHolder = purchaseListener;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // The dialog's layout must contain purchase_dialog_text, purchaseYesButton and
            // purchaseNoButton, or the lookups return null and the calls on them throw.
            case 0:
                ((TextView) ((MainActivityActions) this.dialogHolder.owner).activity.purchaseDialog.findViewById(R.id.purchase_dialog_text)).setText(((MainActivityActions) this.dialogHolder.owner).activity.context.getResources().getString(R.string.payment_complete));
                ((Button) ((MainActivityActions) this.dialogHolder.owner).activity.purchaseDialog.findViewById(R.id.purchaseYesButton)).setVisibility(8);
                ((Button) ((MainActivityActions) this.dialogHolder.owner).activity.purchaseDialog.findViewById(R.id.purchaseNoButton)).setText(((MainActivityActions) this.dialogHolder.owner).activity.context.getResources().getString(R.string.ok));
                ((Button) ((MainActivityActions) this.dialogHolder.owner).activity.purchaseDialog.findViewById(R.id.purchaseNoButton)).setEnabled(false);
                return;
            case 1:
                ((TextView) ((MainActivityActions) this.dialogHolder.owner).activity.purchaseDialog.findViewById(R.id.purchase_dialog_text)).setText(((MainActivityActions) this.dialogHolder.owner).activity.context.getResources().getString(R.string.purchase_cancel));
                ((Button) ((MainActivityActions) this.dialogHolder.owner).activity.purchaseDialog.findViewById(R.id.purchaseYesButton)).setVisibility(8);
                ((Button) ((MainActivityActions) this.dialogHolder.owner).activity.purchaseDialog.findViewById(R.id.purchaseNoButton)).setText(((MainActivityActions) this.dialogHolder.owner).activity.context.getResources().getString(R.string.ok));
                // Each call starts a new Timer; DelayedDismissTask code 1 casts its target back to
                // this updater and dismisses after 5000 ms if the dialog is still showing.
                new Timer().schedule(new DelayedDismissTask(1, this), 5000L);
                return;
            default:
                ((TextView) ((MainActivityActions) this.dialogHolder.owner).activity.purchaseDialog.findViewById(R.id.purchase_dialog_text)).setText(((MainActivityActions) this.dialogHolder.owner).activity.context.getResources().getString(R.string.purchase_issue));
                ((Button) ((MainActivityActions) this.dialogHolder.owner).activity.purchaseDialog.findViewById(R.id.purchaseYesButton)).setVisibility(8);
                ((Button) ((MainActivityActions) this.dialogHolder.owner).activity.purchaseDialog.findViewById(R.id.purchaseNoButton)).setText(((MainActivityActions) this.dialogHolder.owner).activity.context.getResources().getString(R.string.ok));
                // Code 2 in DelayedDismissTask does the same as code 1.
                new Timer().schedule(new DelayedDismissTask(2, this), 5000L);
                return;
        }
    }
}

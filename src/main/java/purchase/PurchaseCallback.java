package purchase;

import android.util.Log;

import app.main.DeferredActions;
import billing.AcknowledgeListener;
import billing.BillingOutcome;
import billing.PurchaseListener;

/**
 * Runs for a paid purchase once the store has answered its acknowledgement: the payment is done
 * either way, so DeferredActions kind 14 schedules DelayedDismissTask 0 to close the purchase
 * dialog after 5 s.
 */
public final class PurchaseCallback implements AcknowledgeListener {
    public final PurchaseListener listener;

    public PurchaseCallback(PurchaseListener purchaseListener) {
        this.listener = purchaseListener;
    }

    @Override
    public final void onAcknowledged(BillingOutcome outcome) {
        if (outcome.responseCode != 0) {
            Log.w("PurchaseCallback", "Acknowledging the purchase failed: " + outcome.responseCode);
        }
        listener.owner.activity.runOnUiThread(new DeferredActions(14, this));
    }
}

package purchase;

import android.util.Log;

import androidx.activity.e_2;

import app.main.MainActivityActions;
import billing.AcknowledgeListener;
import billing.BillingOutcome;
import billing.PurchaseListener;

/**
 * Runs for a paid purchase once the store has answered its acknowledgement: the payment is done
 * either way, so e_2 kind 14 schedules DelayedDismissTask 0 to close the purchase dialog after 5 s.
 */
public final class PurchaseCallback implements AcknowledgeListener {
    public final Object listener;

    public PurchaseCallback(PurchaseListener purchaseListener) {
        this.listener = purchaseListener;
    }

    @Override
    public final void onAcknowledged(BillingOutcome outcome) {
        if (outcome.responseCode != 0) {
            Log.w("PurchaseCallback", "Acknowledging the purchase failed: " + outcome.responseCode);
        }
        ((MainActivityActions) ((PurchaseListener) this.listener).owner).activity.runOnUiThread(new e_2(14, this));
    }
}

package billing;

import app.main.MainActivityActions;
import app.main.PurchaseStatusUpdater;
import purchase.PurchaseCallback;

import com.teldarel.stepsudokusolver.MainActivity;

import java.util.List;

/**
 * The billing connector's purchases-updated listener. A completed purchase shows the payment as
 * complete (PurchaseStatusUpdater 0), removes the ads and is acknowledged with a PurchaseCallback;
 * a cancel by the user (response code 1) shows 1 and any other failure 2. The dialog updates run on
 * the UI thread.
 */
public final class PurchaseListener {
    public final MainActivityActions owner;

    public PurchaseListener(MainActivityActions owner) {
        this.owner = owner;
    }

    public final void onPurchasesUpdated(BillingOutcome outcome, List<Purchase> purchases) {
        MainActivity activity = owner.activity;
        if (outcome.responseCode == 0) {
            if (purchases == null) {
                return;
            }
            for (Purchase purchase : purchases) {
                // 1 is a completed purchase; a pending one (2) waits for the store.
                if (purchase.purchaseState == 1) {
                    activity.runOnUiThread(new PurchaseStatusUpdater(this, 0));
                    activity.runOnUiThread(activity::removeAds);
                    activity.billingConnector.acknowledgePurchase(purchase.purchaseToken, new PurchaseCallback(this));
                }
            }
        } else if (outcome.responseCode == 1) {
            activity.runOnUiThread(new PurchaseStatusUpdater(this, 1));
        } else {
            activity.runOnUiThread(new PurchaseStatusUpdater(this, 2));
        }
    }
}

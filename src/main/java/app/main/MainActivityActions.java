/*
 * Runnable for six small activity tasks chosen by action code: code 0 sets up billing, 1 shows the
 * ad views, 2 copies the status message into its label, 3 loads an ad, 4 shows and any other code
 * hides the loading view.
 */
package app.main;

import android.app.Dialog;
import android.view.View;

import ads.AdRequest;
import ads.AdRequestBuilder;
import billing.PurchaseListener;
import store.PendingPurchaseOptions;
import billing.BillingConnector;

import com.teldarel.stepsudokusolver.MainActivity;

public final class MainActivityActions implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActivityActions(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                // The listener keeps this runnable as its owner; PurchaseStatusUpdater and
                // DelayedDismissTask cast that owner back to MainActivityActions to reach the
                // activity.
                PurchaseListener purchaseListener = new PurchaseListener(this);
                mainActivity.getClass();
                MainActivity context = mainActivity.context;
                PendingPurchaseOptions options = new PendingPurchaseOptions(false);
                // A null context or options without one-time product support throw instead of
                // creating a client; connectStore runs only once billingConnector is set.
                if (context != null) {
                    if (options.oneTimeProducts) {
                        mainActivity.billingConnector = new BillingConnector(options, context, purchaseListener);
                        mainActivity.connectStore();
                        return;
                    }
                    throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                }
                throw new IllegalArgumentException("Please provide a valid Context.");
            case 1:
                View view = this.activity.adView;
                if (view != null) {
                    // 0 is View.VISIBLE; the popup's ad view is shown only while the popup dialog
                    // exists and is showing.
                    view.setVisibility(0);
                }
                Dialog dialog = this.activity.popupDialog;
                if (dialog != null && dialog.isShowing()) {
                    View view2 = this.activity.popupAdView;
                    if (view2 != null) {
                        view2.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // The label shows statusMessage as it is when this runs, not when it was posted.
                this.activity.statusLabel.setText(this.activity.statusMessage);
                return;
            case 3:
                AdRequestBuilder builder = new AdRequestBuilder();
                // Each run sends a fresh default request built from an empty builder.
                AdRequest request = new AdRequest(builder);
                this.activity.adView.loadAd(request);
                return;
            case 4:
                this.activity.loadingView.setVisibility(0);
                return;
            default:
                // 8 is View.GONE, so the hidden loading view also gives up its layout space.
                this.activity.loadingView.setVisibility(8);
                return;
        }
    }
}

// Stand-in for Play Billing's buy-intent request without extra params (API version 3), run on the
// client's executor.
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

import service.BillingService;

public final class LegacyBuyIntentCall implements Callable<Bundle> {
    public final BillingConnector billing;
    public final String productId;
    public final String productType;
    public final int kind;

    public LegacyBuyIntentCall(BillingConnector billing, String productId, String productType, int kind) {
        this.billing = billing;
        this.productId = productId;
        this.productType = productType;
        this.kind = kind;
    }

    @Override
    public Bundle call() {
        return ((BillingService) billing.connection.service).getBuyIntent(3, billing.context.getPackageName(), productId, productType, null);
    }
}

// Stand-in for Play Billing's buy-intent request with extra params, run on the client's executor.
package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

import service.BillingService;

public final class BuyIntentCall implements Callable<Bundle> {
    public final BillingConnector billing;
    public final int version;
    public final String productId;
    public final String productType;
    public final FlowParams flowParams;
    public final Bundle extras;

    public BuyIntentCall(BillingConnector billing, int version, String productId, String productType, FlowParams flowParams, Bundle extras) {
        this.billing = billing;
        this.version = version;
        this.productId = productId;
        this.productType = productType;
        this.flowParams = flowParams;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return ((BillingService) billing.connection.service).getBuyIntent(version, billing.context.getPackageName(), productId, productType, extras);
    }
}

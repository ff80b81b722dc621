// Stand-in for Play Billing's table of billing results (0 OK, 1 user cancelled, -1 service disconnected,
// -2 feature not supported, -3 service timeout).
package billing;

public final class OutcomeCodes {
    public static final BillingOutcome OK = of("", 0);
    public static final BillingOutcome SERVICE_ERROR = of("Service connection is disconnected.", -1);
    public static final BillingOutcome NOT_CONNECTED = of("The billing client is not connected.", -1);
    public static final BillingOutcome TIMEOUT = of("Timeout communicating with service.", -3);
    public static final BillingOutcome SUBSCRIPTIONS_UNSUPPORTED = of("Subscriptions are not supported.", -2);
    public static final BillingOutcome EXTRA_PARAMS_UNSUPPORTED = of("Extra params are not supported.", -2);
    public static final BillingOutcome MULTI_ITEM_UNSUPPORTED = of("Multi-item purchases are not supported.", -2);
    public static final BillingOutcome OFFER_TOKEN_UNSUPPORTED = of("Offer tokens are not supported.", -2);
    public static final BillingOutcome PRODUCT_DETAILS_UNSUPPORTED = of("Purchases with ProductDetails are not supported.", -2);

    public static BillingOutcome of(String debugMessage, int responseCode) {
        return new BillingOutcome(responseCode, debugMessage);
    }
}

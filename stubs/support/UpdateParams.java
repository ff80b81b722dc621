// Stand-in for Play Billing's subscription update params of a billing flow.
package support;

public final class UpdateParams {
    public Object oldPurchaseToken;
    public int replacementMode;
    public Object externalTransactionId;
}

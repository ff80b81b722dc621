// Stand-in for Play Billing's BillingFlowParams.
package billing;

public final class FlowParams {
    public final int kind;
    public boolean hasPackageName;
    public boolean offerPersonalized;
    public String obfuscatedAccountId;
    public String obfuscatedProfileId;
    public Object updateParams;
    public Object skuDetailsList;
    public Object productParamsList;

    public FlowParams(int kind) {
        this.kind = kind;
    }

    public String getAccountId() {
        return obfuscatedAccountId;
    }
}

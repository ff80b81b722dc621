// Stand-in for Play Billing's PendingPurchasesParams: one-time products are always enabled, the flag
// enables prepaid subscription plans.
package store;

public final class PendingPurchaseOptions {
    public final boolean oneTimeProducts = true;
    public final boolean prepaidPlans;

    public PendingPurchaseOptions(boolean prepaidPlans) {
        this.prepaidPlans = prepaidPlans;
    }
}

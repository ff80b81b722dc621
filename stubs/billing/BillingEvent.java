// Stand-in for Play Billing's logged event: why (reason) which operation failed, with its result.
package billing;

public final class BillingEvent {
    public final int reason;
    public final int operation;
    public final BillingOutcome outcome;

    public BillingEvent(int reason, int operation, BillingOutcome outcome) {
        this.reason = reason;
        this.operation = operation;
        this.outcome = outcome;
    }
}

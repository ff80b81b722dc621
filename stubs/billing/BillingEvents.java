// Stand-in for Play Billing's event logging: builds the event of a failed operation.
package billing;

public final class BillingEvents {
    public static BillingEvent failure(int reason, int operation, BillingOutcome outcome) {
        return new BillingEvent(reason, operation, outcome);
    }
}

// Stand-in for Play Billing's event logging: builds the event of a failed operation.
package billing;

import com.google.android.gms.internal.play_billing.h2_2;

public final class BillingEvents {
    public static h2_2 failure(int reason, int operation, BillingOutcome outcome) {
        return new h2_2(reason, operation, outcome);
    }
}

// Stand-in for Play Billing's logged event: why (reason) which operation failed, with its result.
package com.google.android.gms.internal.play_billing;

import billing.BillingOutcome;

public final class h2_2 {
    public final int reason;
    public final int operation;
    public final BillingOutcome outcome;

    public h2_2(int reason, int operation, BillingOutcome outcome) {
        this.reason = reason;
        this.operation = operation;
        this.outcome = outcome;
    }
}

// Stand-in for Play Billing's pending-purchase settings of a client.
package billing;

public final class PendingSettings {
    public final boolean forOneTime;
    public final boolean forSubscriptions;

    public PendingSettings(boolean forOneTime, boolean forSubscriptions) {
        this.forOneTime = forOneTime;
        this.forSubscriptions = forSubscriptions;
    }
}

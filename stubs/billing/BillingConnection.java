// Stand-in for Play Billing's service connection: it keeps the bound billing service.
package billing;

public final class BillingConnection {
    public Object service;

    public BillingConnection(Object service) {
        this.service = service;
    }
}

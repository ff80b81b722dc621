// Stand-in for Play Billing's product-details params of a billing flow.
package billing;

import com.google.android.gms.internal.measurement.n4_2;

public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(n4_2 builder) {
        product = (ProductInfo) builder.u;
        offerToken = (String) builder.v;
    }
}

// Stand-in for Play Billing's product-params builder, which the optimizer merged into the measurement library.
package billing;

import support.MergedHelpers;

public final class ProductParamsBuilder {
    public ProductInfo productDetails;
    public String offerToken;

    public ProductParamsBuilder(MergedHelpers unused) {
    }
}

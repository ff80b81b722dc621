// Stand-in for Play Billing's product-details params of a billing flow.
package billing;

public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(ProductParamsBuilder builder) {
        product = builder.productDetails;
        offerToken = builder.offerToken;
    }
}

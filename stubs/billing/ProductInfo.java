// Stand-in for Play Billing's ProductDetails, read from the store's JSON.
package billing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductInfo {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    public final String detailsToken;
    public final String serializedDocId;
    public final JSONArray subscriptionOffers;

    public ProductInfo(String text) throws JSONException {
        json = new JSONObject(text);
        productId = json.optString("productId");
        productType = json.optString("type");
        detailsToken = json.optString("skuDetailsToken");
        serializedDocId = json.optString("serializedDocid", null);
        subscriptionOffers = json.optJSONArray("subscriptionOfferDetails");
    }

    /** The one-time purchase offer, null for a product without one. */
    public OneTimeOffer oneTimeOffer() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new OneTimeOffer(offer);
    }
}

// Stand-in for Play Billing's one-time purchase offer details.
package billing;

import org.json.JSONObject;

public final class OneTimeOffer {
    public final String offerToken;

    public OneTimeOffer(JSONObject json) {
        offerToken = json.optString("offerToken", null);
    }
}

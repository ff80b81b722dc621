// Stand-in for Play Billing's Purchase, read from the store's JSON (purchaseState 1 purchased, 2 pending).
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String purchaseToken;
    public final int purchaseState;

    public Purchase(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        purchaseToken = json.optString("purchaseToken");
        purchaseState = json.optInt("purchaseState");
    }
}

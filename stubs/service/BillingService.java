// Stand-in for the store's in-app billing service. The user has not paid: a buy request is answered
// with purchaseAnswer, 1 (user cancelled) unless a test sets another code; only a test may set 0,
// which sells the product through a BUY_INTENT that reports the purchase.
package service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BillingService {
    public static final String PURCHASES_UPDATED = "billing.PURCHASES_UPDATED";
    /** Test hook: the store's answer to a buy request. */
    public static int purchaseAnswer = 1;

    public final Context context;
    public final Set<String> purchaseTokens = ConcurrentHashMap.newKeySet();

    public BillingService(Context context) {
        this.context = context;
    }

    /** 0 for the API versions (up to 17) and product types the store serves, else 3 (billing unavailable). */
    public int isBillingSupported(int version, String packageName, String type) {
        return version <= 17 && (type.equals("inapp") || type.equals("subs")) ? 0 : 3;
    }

    /** The details (JSON) of the requested products under DETAILS_LIST. */
    public Bundle getProductDetails(String packageName, String type, List<String> productIds) {
        ArrayList<String> details = new ArrayList<>();
        for (String productId : productIds) {
            details.add(new JSONObject(Map.of("productId", productId, "type", type)).toString());
        }
        Bundle answer = answer(0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    public Bundle getBuyIntent(int version, String packageName, String productId, String type, Bundle extras) {
        if (isBillingSupported(version, packageName, type) != 0) {
            return answer(3);
        }
        if (purchaseAnswer != 0) {
            return answer(purchaseAnswer);
        }
        String token = UUID.randomUUID().toString();
        purchaseTokens.add(token);
        ArrayList<String> purchases = new ArrayList<>();
        purchases.add(new JSONObject(Map.of("productId", productId, "purchaseToken", token, "purchaseState", 1)).toString());
        Intent result = new Intent(PURCHASES_UPDATED).setPackage(packageName).putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", purchases);
        Bundle answer = answer(0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(context, 0, result,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return answer;
    }

    /** 0 for a purchase this store made, else 8 (item not owned). */
    public int acknowledgePurchase(String packageName, String purchaseToken) {
        return purchaseTokens.contains(purchaseToken) ? 0 : 8;
    }

    private static Bundle answer(int responseCode) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        return answer;
    }
}

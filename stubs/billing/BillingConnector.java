// Stand-in for Play Billing's BillingClient: connects to the billing service stand-in, runs its
// requests and reports purchase results to the app's listener.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.BillingHelper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Consumer;

import service.BillingService;
import store.PendingPurchaseOptions;

public final class BillingConnector {
    public final Context context;
    public final PurchaseListener purchaseListener;
    public final PendingSettings pendingSettings;
    public final String libraryVersion = "stand-in";
    public final boolean alternativeBilling = false;
    public final Handler executorHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });
    public final List<BillingEvent> events = new ArrayList<>();
    public BillingConnection connection;
    /** 0 disconnected, 1 connecting, 2 connected. */
    public int state;
    public boolean supportsSubscriptions, supportsExtraParams, supportsMultiItem, supportsProductDetails,
            supportsPending, supportsPendingSubscriptions, supportsOfferTokens, supportsPackageName;

    /** Purchase results the store sends back through ProxyBillingActivity. */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            List<Purchase> purchases = new ArrayList<>();
            ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
            try {
                for (String json : data != null ? data : new ArrayList<String>()) {
                    purchases.add(new Purchase(json));
                }
            } catch (JSONException e) {
                BillingHelper.logWarn("BillingClient", "Malformed purchase data.", e);
            }
            purchaseListener.onPurchasesUpdated(OutcomeCodes.of(intent.getStringExtra("DEBUG_MESSAGE"), intent.getIntExtra("RESPONSE_CODE", 6)), purchases);
        }
    };

    public BillingConnector(PendingPurchaseOptions options, Context context, PurchaseListener purchaseListener) {
        this.context = context.getApplicationContext();
        this.purchaseListener = purchaseListener;
        pendingSettings = new PendingSettings(options.oneTimeProducts, options.prepaidPlans);
    }

    /** Binds the service, reads what it supports and runs onConnected on the UI thread. */
    public void startConnection(Runnable onConnected) {
        // The library's client binds asynchronously and reports through a state listener; this
        // connects synchronously on the calling thread and only posts onConnected.
        state = 1;
        BillingService service = new BillingService(context);
        connection = new BillingConnection(service);
        String packageName = context.getPackageName();
        supportsSubscriptions = service.isBillingSupported(17, packageName, "subs") == 0;
        supportsExtraParams = supportsMultiItem = supportsProductDetails = supportsPending = supportsPendingSubscriptions
                = supportsOfferTokens = supportsPackageName = service.isBillingSupported(17, packageName, "inapp") == 0;
        context.registerReceiver(receiver, new IntentFilter(BillingService.PURCHASES_UPDATED), Context.RECEIVER_NOT_EXPORTED);
        state = 2;
        executorHandler.post(onConnected);
    }

    /** Unregisters the purchase receiver; the connector is then disconnected. */
    public void endConnection() {
        if (state == 2) {
            // Only the receiver is dropped; no service connection is unbound, as the library's
            // client would do.
            context.unregisterReceiver(receiver);
        }
        state = 0;
        connection = null;
    }

    public boolean isReady() {
        return state == 2 && connection != null && connection.service != null;
    }

    /** The store's details of one product, given to listener on the UI thread (empty when the store fails). */
    public void queryProductDetails(String productId, String type, Consumer<List<ProductInfo>> listener) {
        // The store call runs on the caller's thread here, while the library's client runs it on a
        // background executor and only delivers the result on the UI thread.
        Bundle answer = ((BillingService) connection.service).getProductDetails(context.getPackageName(), type, List.of(productId));
        List<ProductInfo> details = new ArrayList<>();
        try {
            if (BillingHelper.getResponseCodeFromBundle(answer, "BillingClient") == 0) {
                for (String json : answer.getStringArrayList("DETAILS_LIST")) {
                    details.add(new ProductInfo(json));
                }
            }
        } catch (JSONException e) {
            BillingHelper.logWarn("BillingClient", "Malformed product details.", e);
        }
        executorHandler.post(() -> listener.accept(details));
    }

    public void acknowledgePurchase(String purchaseToken, AcknowledgeListener listener) {
        // Also runs synchronously, unlike the library's.
        int responseCode = ((BillingService) connection.service).acknowledgePurchase(context.getPackageName(), purchaseToken);
        executorHandler.post(() -> listener.onAcknowledged(OutcomeCodes.of("", responseCode)));
    }

    public void logEvent(BillingEvent event) {
        events.add(event);
    }

    /** Runs call on the executor; onTimeout, if given, runs on handler when call is not done within timeout ms. */
    public Future submit(Callable call, long timeout, Runnable onTimeout, Handler handler) {
        Future future = executor.submit(call);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeout);
        }
        return future;
    }

    /** A failed billing flow reaches the app's purchases listener. */
    public void reportResult(BillingOutcome outcome) {
        purchaseListener.onPurchasesUpdated(outcome, null);
    }
}

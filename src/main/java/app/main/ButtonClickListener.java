/*
 * Runs the action for one main-screen button, chosen by the caseId fixed at construction. The
 * actions are closing a dialog, finishing the activity, starting a purchase, launching an in-app
 * review, starting solver work on a new thread, or resetting the board. The purchase path builds
 * and checks a one-product parameter list from the activity's first loaded product. It then tests
 * the connector's capability flags in a fixed order, fills a request Bundle and submits a
 * buy-intent call with a 5000 ms timeout. On a zero response code it starts ProxyBillingActivity
 * with the returned pending intent, while each failure on a connected client is logged with a
 * numeric reason and passed to reportResult.
 */
package app.main;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;


import billing.BillingConnector;
import billing.BillingEvent;
import billing.BillingEvents;
import billing.BillingOutcome;
import billing.BuyIntentCall;
import billing.FlowParams;
import billing.LegacyBuyIntentCall;
import billing.OutcomeCodes;
import billing.PendingSettings;
import billing.ProductInfo;
import billing.ProductParams;
import billing.ProductParamsBuilder;
import checks.ArrayChecks;
import collect.ArrayBackedList;
import collect.FixedList;
import collect.FixedListIterator;
import com.android.billingclient.api.ProxyBillingActivity;
import com.teldarel.stepsudokusolver.MainActivity;
import com.google.android.gms.internal.play_billing.BillingHelper;
import com.google.android.gms.internal.play_billing.ImmutableList;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import launch.ReviewLauncher;
import review.ReviewResultReceiver;
import review.ReviewToken;
import review.ReviewTokenImpl;
import service.BillingService;
import support.MergedHelpers;
import support.UpdateParams;
import taskutil.TaskFactory;
import tasks.PendingTask;
import tasks.TaskSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One listener per button: onClick reads every value it changes from the activity field, so
 * listeners for different buttons share the same activity state.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public ButtonClickListener(MainActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    /**
     * Picks the branch in onClick. Values 0 to 6 have their own cases, and any other value falls
     * to the default board reset.
     */
    public final int caseId;

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        int caseId = this.caseId;
        // Only the default branch uses index, as its counter over the 81 board cells.
        int index = 0;
        switch (caseId) {
            case 0:
                // Closes the prompt dialog. Nothing else in the activity changes.
                this.activity.promptDialog.dismiss();
                return;
            case 1:
                {
                    // Builds the purchase parameters for the first product and launches the billing flow.
                    ProductParamsBuilder paramsBuilder = new ProductParamsBuilder(null);
                    // The purchase always covers exactly one item, the first entry of the
                    // activity's product details list, so that list must be loaded before this
                    // button is used.
                    ProductInfo product = (ProductInfo) this.activity.productDetailsList.get(0);
                    paramsBuilder.productDetails = product;
                    // The offer token is copied only from a one-time offer with a non-null token;
                    // otherwise offerToken keeps whatever the builder started with.
                    if (product.oneTimeOffer() != null) {
                        product.oneTimeOffer().getClass();
                        String offerToken = product.oneTimeOffer().offerToken;
                        if (offerToken != null) {
                            paramsBuilder.offerToken = offerToken;
                        }
                    }
                    // Enforces the parameter rules: a product is required, and a product with
                    // subscription offers also needs an offer token. A one-time product with no
                    // offer token passes with a null token.
                    ProductInfo builtProduct = paramsBuilder.productDetails;
                    if (builtProduct == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    if (builtProduct.subscriptionOffers != null && paramsBuilder.offerToken == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    ProductParams productParams = new ProductParams(paramsBuilder);
                    FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
                    Object[] elements = {productParams};
                    // The single params object is null-checked, wrapped in a one-element fixed
                    // list and copied into a mutable ArrayList that the validations below walk.
                    ArrayChecks.checkNotNull(1, elements);
                    ArrayBackedList paramsList = FixedList.fromArray(1, elements);
                    ArrayList list = new ArrayList<>(paramsList);
                    // With the one element built above, the list is never empty here. Position 0
                    // skips the type comparison and the package loop compares the product with
                    // itself, so only the null check can apply.
                    boolean hasProducts = !list.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    ProductParams firstParams = (ProductParams) list.get(0);
                    for (int position = 0; position < list.size(); position++) {
                        ProductParams params = (ProductParams) list.get(position);
                        if (params == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (position != 0) {
                            ProductInfo other = params.product;
                            // Every product after the first must share the first one's type,
                            // unless its own type is play_pass_subs.
                            if (!other.productType.equals(firstParams.product.productType) && !other.productType.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    // optString returns an empty string when the JSON has no packageName key, so
                    // two products without the key count as a match.
                    String packageName = firstParams.product.json.optString("packageName");
                    for (ProductParams params : (ArrayList<ProductParams>) list) {
                        if (!firstParams.product.productType.equals("play_pass_subs") && !params.product.productType.equals("play_pass_subs")
                                && !packageName.equals(params.product.json.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    FlowParams flowParams = new FlowParams(0);
                    // True when the first product's JSON carries a non-empty packageName. This
                    // alone can make hasExtraParams non-zero below, because the other optional
                    // fields are cleared on the next lines.
                    flowParams.hasPackageName = hasProducts && !((ProductParams) list.get(0)).product.json.optString("packageName").isEmpty();
                    flowParams.obfuscatedAccountId = null;
                    flowParams.obfuscatedProfileId = null;
                    int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasExternalId = !TextUtils.isEmpty(null);
                    if (hasOldPurchase != 0 && hasExternalId) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // The update settings are all null or zero, so this flow never replaces an
                    // earlier purchase, and prorationMode, oldSkuPurchaseToken and
                    // originalExternalTransactionId are left out of the Bundle.
                    UpdateParams updateParams = new UpdateParams();
                    updateParams.oldPurchaseToken = null;
                    updateParams.replacementMode = 0;
                    updateParams.externalTransactionId = null;
                    flowParams.updateParams = updateParams;
                    flowParams.skuDetailsList = new ArrayList<>();
                    flowParams.offerPersonalized = false;
                    // The connector receives an immutable copy, so later changes to list cannot
                    // alter the submitted parameters.
                    flowParams.productParamsList = ImmutableList.copyOf(list);
                    MainActivity mainActivity = this.activity;
                    BillingConnector billing = mainActivity.billingConnector;
                    Activity hostActivity = mainActivity.hostActivity;
                    // Needs both a connection object and a bound service. Without them, reason 12
                    // with NOT_CONNECTED is logged and, unlike every other failure here, no result
                    // is reported.
                    if (billing.connection != null && (BillingService) billing.connection.service != null) {
                        BillingOutcome outcome;
                        BillingEvent event;
                        // A connected but not-ready client fails with SERVICE_ERROR and reason 2.
                        // Control then reaches the reportResult call after this if-else chain.
                        if (!billing.isReady()) {
                            outcome = OutcomeCodes.SERVICE_ERROR;
                            event = BillingEvents.failure(2, 2, outcome);
                            billing.logEvent(event);
                        } else {
                            // skuDetailsList was set to an empty list above, so skuDetails is
                            // empty on this path. The multi-item check passes, and the Bundle is
                            // filled from the product params branch further down.
                            ArrayList skuDetails = new ArrayList<>();
                            skuDetails.addAll((ArrayList) flowParams.skuDetailsList);
                            ImmutableList productParamsList = (ImmutableList) flowParams.productParamsList;
                            Iterator skuIterator = skuDetails.iterator();
                            MergedHelpers.checkRemovedCast(skuIterator.hasNext() ? skuIterator.next() : null);
                            Iterator paramsIterator = productParamsList.iterator();
                            // The lead params supply the productId and productType passed to the
                            // buy-intent call. With one product, it is the product taken from the
                            // activity.
                            ProductParams leadParams = (ProductParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                            ProductInfo leadProduct = leadParams.product;
                            String productId = leadProduct.productId;
                            String productType = leadProduct.productType;
                            // Only the exact type "subs" needs subscription support. A
                            // play_pass_subs product does not match and skips this check.
                            boolean isSubscription = productType.equals("subs");
                            int reason = 9;
                            if (isSubscription && !billing.supportsSubscriptions) {
                                BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions.");
                                outcome = OutcomeCodes.SUBSCRIPTIONS_UNSUPPORTED;
                                event = BillingEvents.failure(reason, 2, outcome);
                                billing.logEvent(event);
                            } else {
                                UpdateParams update;
                                int hasExtraParams;
                                // hasExtraParams is 1 when any optional field is in use. Here the
                                // account id, profile id, external id, replacement mode and
                                // personalization flag are all unset, so a product with a
                                // packageName is the only way to reach 1, and then
                                // supportsExtraParams must be true or reason 18 is logged.
                                if (flowParams.obfuscatedAccountId == null && flowParams.obfuscatedProfileId == null
                                        && (String) (update = (UpdateParams) flowParams.updateParams).externalTransactionId == null
                                        && update.replacementMode == 0 && !flowParams.hasPackageName && !flowParams.offerPersonalized) {
                                    hasExtraParams = 0;
                                } else {
                                    hasExtraParams = 1;
                                }
                                if (hasExtraParams != 0 && !billing.supportsExtraParams) {
                                    BillingHelper.logWarn("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    outcome = OutcomeCodes.EXTRA_PARAMS_UNSUPPORTED;
                                    reason = 18;
                                    event = BillingEvents.failure(reason, 2, outcome);
                                    billing.logEvent(event);
                                } else if (skuDetails.size() > 1 && !billing.supportsMultiItem) {
                                    BillingHelper.logWarn("BillingClient", "Current client doesn't support multi-item purchases.");
                                    outcome = OutcomeCodes.MULTI_ITEM_UNSUPPORTED;
                                    reason = 19;
                                    event = BillingEvents.failure(reason, 2, outcome);
                                    billing.logEvent(event);
                                } else if (productParamsList.isEmpty() || billing.supportsProductDetails) {
                                    int errorReason;
                                    // A break out of this label skips to the failure log after the
                                    // block, using the outcome and errorReason set just before the
                                    // break, and then reaches reportResult. Success and the two
                                    // handled early failures return from inside the block.
                                    launch: {
                                        Future future;
                                        int failureReason;
                                        // With extra params support, a full Bundle request is
                                        // built and response failures fall back to reason 78.
                                        // Otherwise a legacy call carrying only product id and
                                        // type is submitted and the fallback is reason 80.
                                        if (billing.supportsExtraParams) {
                                            boolean supportsPending = billing.supportsPending;
                                            boolean supportsPendingSubscriptions = billing.supportsPendingSubscriptions;
                                            PendingSettings pendingSettings = billing.pendingSettings;
                                            boolean pendingForOneTime = pendingSettings.forOneTime;
                                            boolean pendingForSubscriptions = pendingSettings.forSubscriptions;
                                            boolean alternativeBilling = billing.alternativeBilling;
                                            String libraryVersion = billing.libraryVersion;
                                            // The library version is always sent. Every other key
                                            // is added only when its value is set or its flag is
                                            // on, so the Bundle stays minimal for a plain
                                            // purchase.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                                            Object flowUpdate = flowParams.updateParams;
                                            // Replacement mode 0 means no replacement, so
                                            // prorationMode is sent only for a non-zero mode.
                                            if (((UpdateParams) flowUpdate).replacementMode != 0) {
                                                bundle.putInt("prorationMode", ((UpdateParams) flowUpdate).replacementMode);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.getAccountId())) {
                                                bundle.putString("accountId", flowParams.getAccountId());
                                            }
                                            if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                                bundle.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId);
                                            }
                                            if (flowParams.offerPersonalized) {
                                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putStringArrayList("skusToReplace",
                                                        new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty((String) ((UpdateParams) flowParams.updateParams).oldPurchaseToken)) {
                                                bundle.putString("oldSkuPurchaseToken", (String) ((UpdateParams) flowParams.updateParams).oldPurchaseToken);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty((String) ((UpdateParams) flowParams.updateParams).externalTransactionId)) {
                                                bundle.putString("originalExternalTransactionId",
                                                        (String) ((UpdateParams) flowParams.updateParams).externalTransactionId);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("paymentsPurchaseParams", null);
                                            }
                                            // Each pending-purchase key needs both client support
                                            // and the connector's matching pending setting,
                                            // checked separately for one-time products and
                                            // subscriptions.
                                            if (supportsPending && pendingForOneTime) {
                                                bundle.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (supportsPendingSubscriptions && pendingForSubscriptions) {
                                                bundle.putBoolean("enablePendingPurchaseForSubscriptions", true);
                                            }
                                            if (alternativeBilling) {
                                                bundle.putBoolean("enableAlternativeBilling", true);
                                            }
                                            if (!skuDetails.isEmpty()) {
                                                ArrayList<String> detailsTokens = new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                new ArrayList<>();
                                                Iterator detailsIterator = skuDetails.iterator();
                                                if (detailsIterator.hasNext()) {
                                                    MergedHelpers.checkRemovedCast(detailsIterator.next());
                                                    throw null;
                                                }
                                                if (!detailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                }
                                                if (skuDetails.size() > 1) {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetails.size() - 1);
                                                    ArrayList<String> additionalTypes = new ArrayList<>(skuDetails.size() - 1);
                                                    if (1 < skuDetails.size()) {
                                                        MergedHelpers.checkRemovedCast(skuDetails.get(1));
                                                        throw null;
                                                    }
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                                }
                                            } else {
                                                // Product params branch. Every product adds its
                                                // offer token and any non-empty details token or doc
                                                // id, but only products from position 1 on go into
                                                // additionalSkus and additionalSkuTypes, which
                                                // explains the size minus one capacity. With one
                                                // product both lists stay empty and are not put.
                                                ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                                ArrayList<String> additionalTypes = new ArrayList<>(productParamsList.size() - 1);
                                                ArrayList<String> detailsTokens = new ArrayList<>();
                                                ArrayList<String> offerTokens = new ArrayList<>();
                                                ArrayList<String> docIds = new ArrayList<>();
                                                for (int position = 0; position < productParamsList.size(); position++) {
                                                    ProductParams params = (ProductParams) productParamsList.get(position);
                                                    ProductInfo paramsProduct = params.product;
                                                    if (!paramsProduct.detailsToken.isEmpty()) {
                                                        detailsTokens.add(paramsProduct.detailsToken);
                                                    }
                                                    // The offer token is added even when null, so the
                                                    // token list keeps exactly one entry per product in
                                                    // position order.
                                                    offerTokens.add(params.offerToken);
                                                    if (!TextUtils.isEmpty(paramsProduct.serializedDocId)) {
                                                        docIds.add(paramsProduct.serializedDocId);
                                                    }
                                                    if (position > 0) {
                                                        additionalSkus.add(((ProductParams) productParamsList.get(position)).product.productId);
                                                        additionalTypes.add(((ProductParams) productParamsList.get(position)).product.productType);
                                                    }
                                                }
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                if (!detailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                }
                                                if (!docIds.isEmpty()) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                                }
                                                if (!additionalSkus.isEmpty()) {
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                                                }
                                            }
                                            // The offer token list is put whenever the product
                                            // params branch ran, so on this path a client without
                                            // offer token support always fails with
                                            // OFFER_TOKEN_UNSUPPORTED and reason 21.
                                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billing.supportsOfferTokens) {
                                                outcome = OutcomeCodes.OFFER_TOKEN_UNSUPPORTED;
                                                errorReason = 21;
                                                break launch;
                                            }
                                            int hasPackage;
                                            // The lead product's package name is sent as
                                            // skuPackageName, and hasPackage records whether it
                                            // was present for choosing the request version below.
                                            if (!TextUtils.isEmpty(leadParams.product.json.optString("packageName"))) {
                                                bundle.putString("skuPackageName", leadParams.product.json.optString("packageName"));
                                                hasPackage = 1;
                                            } else {
                                                hasPackage = 0;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            // Reads a proxy package from the host activity's
                                            // launch intent. Its version name is sent, or the text
                                            // "package not found" when the package manager does
                                            // not know it.
                                            Intent intent = hostActivity.getIntent();
                                            if (intent == null) {
                                                BillingHelper.logWarn("BillingClient", "Activity's intent is null.");
                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                                bundle.putString("proxyPackage", stringExtra);
                                                try {
                                                    bundle.putString("proxyPackageVersion",
                                                            billing.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException unused) {
                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // The request version comes from the capability flags.
                                            // Example: with supportsProductDetails true and one
                                            // product, 17. Otherwise 15 when package names are
                                            // supported and a package was sent, else 9 when
                                            // pending purchases are supported, else 6.
                                            int requestVersion = billing.supportsProductDetails && !productParamsList.isEmpty() ? 17
                                                    : billing.supportsPackageName && hasPackage != 0 ? 15 : billing.supportsPending ? 9 : 6;
                                            // The call runs on the connector's executor with a
                                            // 5000 ms timeout. failureReason is the code logged
                                            // later when a response arrives with a non-zero code
                                            // but no Bundle.
                                            future = billing.submit(new BuyIntentCall(billing, requestVersion, productId, productType, flowParams, bundle), 5000L, null, billing.executorHandler);
                                            failureReason = 78;
                                        } else {
                                            future = billing.submit(new LegacyBuyIntentCall(billing, productId, productType, 2), 5000L, null, billing.executorHandler);
                                            failureReason = 80;
                                        }
                                        try {
                                            BillingOutcome result;
                                            // A null future means the call could not be scheduled.
                                            // SERVICE_ERROR with reason 25 is logged and reported,
                                            // and the method returns without passing the label's
                                            // failure log.
                                            if (future == null) {
                                                result = OutcomeCodes.SERVICE_ERROR;
                                                billing.logEvent(BillingEvents.failure(25, 2, result));
                                                billing.reportResult(result);
                                                return;
                                            }
                                            // Blocks the calling thread, the UI thread for a
                                            // click, for up to 5000 ms while waiting for the
                                            // buy-intent Bundle.
                                            Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = BillingHelper.getResponseCodeFromBundle(response, "BillingClient");
                                            String debugMessage = BillingHelper.getDebugMessageFromBundle(response, "BillingClient");
                                            // A non-zero code is turned into an outcome carrying
                                            // the response's debug message. The reason is 23 when
                                            // a Bundle came back, otherwise the path's
                                            // failureReason of 78 or 80.
                                            if (responseCode != 0) {
                                                BillingHelper.logWarn("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                result = OutcomeCodes.of(debugMessage, responseCode);
                                                billing.logEvent(BillingEvents.failure(response != null ? 23 : failureReason, 2, result));
                                                billing.reportResult(result);
                                                return;
                                            }
                                            // On success, the pending intent from the response is
                                            // handed to ProxyBillingActivity, which is started
                                            // from the host activity. No result is reported on
                                            // this path.
                                            Intent buyIntent = new Intent(hostActivity, ProxyBillingActivity.class);
                                            buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                            hostActivity.startActivity(buyIntent);
                                        } catch (TimeoutException | CancellationException e) {
                                            BillingHelper.logWarn("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                            outcome = OutcomeCodes.TIMEOUT;
                                            errorReason = 4;
                                            break launch;
                                        } catch (Exception e) {
                                            BillingHelper.logWarn("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                            outcome = OutcomeCodes.SERVICE_ERROR;
                                            errorReason = 5;
                                            break launch;
                                        }
                                        BillingOutcome ok = OutcomeCodes.OK;
                                        return;
                                    }
                                    billing.logEvent(BillingEvents.failure(errorReason, 2, outcome));
                                } else {
                                    BillingHelper.logWarn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    outcome = OutcomeCodes.PRODUCT_DETAILS_UNSUPPORTED;
                                    reason = 20;
                                    event = BillingEvents.failure(reason, 2, outcome);
                                    billing.logEvent(event);
                                }
                            }
                        }
                        // Reached by every failure on a connected client except the two that
                        // already reported and returned, so each such failure is both logged and
                        // reported once.
                        billing.reportResult(outcome);
                    } else {
                        billing.logEvent(BillingEvents.failure(12, 2, OutcomeCodes.NOT_CONNECTED));
                    }
                    return;
                }
            case 2:
                {
                    // Launches the in-app review flow when review info is available.
                    MainActivity mainActivity = this.activity;
                    // A null review token sends control to onReviewUnavailable, so no review
                    // screen is shown.
                    ReviewToken reviewToken = mainActivity.reviewToken;
                    if (reviewToken != null) {
                        ReviewLauncher launcher = mainActivity.reviewLauncher;
                        launcher.getClass();
                        ReviewTokenImpl token = (ReviewTokenImpl) reviewToken;
                        PendingTask task;
                        // A no-op token yields a task that is already completed with a null
                        // result, so the completion listener still runs without any review screen
                        // appearing.
                        if (token.isNoOp) {
                            task = TaskFactory.completed(null);
                        } else {
                            // The wrapper activity receives the confirmation intent, the current
                            // system UI visibility flags and a result receiver. The receiver posts
                            // through the launcher's handler and completes the source's task when
                            // a result arrives.
                            Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                            intent.putExtra("confirmation_intent", token.confirmationIntent);
                            intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                            TaskSource source = new TaskSource();
                            intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) launcher.handler, source));
                            mainActivity.startActivity(intent);
                            task = source.task;
                        }
                        // The same completion listener is attached for both the no-op and the real
                        // review path.
                        task.onComplete(new ReviewCompleteListener(0, this));
                    } else if (reviewToken == null) {
                        mainActivity.onReviewUnavailable();
                    }
                    return;
                }
            case 3:
                // Closes the options dialog. No other state changes.
                this.activity.optionsDialog.dismiss();
                return;
            case 4:
                this.activity.finish();
                return;
            case 5:
                {
                    MainActivity mainActivity = this.activity;
                    // Ignored while a step or a full solve is running. Otherwise this listener,
                    // the value 17 and the clicked view go to StepSolver on a new thread, so the
                    // UI thread is not held up.
                    if (mainActivity.stepInProgress || mainActivity.solving) {
                        return;
                    }
                    new Thread(new StepSolver(this, 17, view)).start();
                    return;
                }
            case 6:
                // Ignored during a full solve. Otherwise DeferredActions runs with the value 15 on
                // a new thread.
                if (this.activity.solving) {
                    return;
                }
                new Thread(new DeferredActions(15, this)).start();
                return;
            default:
                {
                    MainActivity mainActivity = this.activity;
                    if (mainActivity.solving) {
                        return;
                    }
                    // The board reset and control refresh run on every call that is not blocked by
                    // an active solve. The per-cell pass below is skipped when keepCells is set.
                    MainActivity.resetBoard(mainActivity);
                    mainActivity.refreshControls();
                    if (mainActivity.keepCells) {
                        return;
                    }
                    // Walks all 81 cells of the 9-by-9 grid, clearing each highlight before its
                    // redraw so the redraw shows the cleared state.
                    while (index < 81) {
                        mainActivity.cells[index].clearHighlight();
                        mainActivity.cells[index].redrawIfNeeded();
                        index++;
                    }
                    return;
                }
        }
    }
}

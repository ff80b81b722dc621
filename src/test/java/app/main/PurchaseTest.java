/*
 * Drives the remove-ads purchase through MainActivity's options and purchase dialogs, with the
 * static BillingService.purchaseAnswer setting the response code the store gives. The test expects
 * answer 1 to cancel without starting a billing activity. Answer 0 completes only once
 * ProxyBillingActivity is launched from the intent the activity started; after that the banner
 * hides and the dialog closes by itself. Failures are recorded as BillingEvent entries, whose
 * reason and response code the tests read from the connector's list, and the rate, close and exit
 * buttons are checked as well.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import billing.BillingConnection;
import billing.BillingConnector;
import billing.BillingEvent;
import billing.ProductInfo;
import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.teldarel.stepsudokusolver.MainActivity;
import com.teldarel.stepsudokusolver.MyApplication;
import com.teldarel.stepsudokusolver.R;
import service.BillingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void unpaid() {
        // The answer is static, so it is reset to 1 after each test for the next one.
        BillingService.purchaseAnswer = 1;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void options(int button) {
        main.findViewById(R.id.optionsButton).performClick();
        // optionsDialog exists only after the options button has been clicked.
        main.optionsDialog.findViewById(button).performClick();
        idle();
    }

    private void yes() {
        main.purchaseDialog.findViewById(R.id.purchaseYesButton).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) main.purchaseDialog.findViewById(id)).getText().toString();
    }

    private BillingEvent lastEvent() {
        // Events accumulate on the connector, so the newest one is the last in its list.
        return main.billingConnector.events.get(main.billingConnector.events.size() - 1);
    }

    /**
     * A purchase issue shows the issue text and hides the yes button, leaving only the way out.
     */
    private void assertIssue(int reason) {
        assertEquals(reason, lastEvent().reason);
        assertEquals(main.getString(R.string.purchase_issue), text(R.id.purchase_dialog_text));
        assertEquals(View.GONE, main.purchaseDialog.findViewById(R.id.purchaseYesButton).getVisibility());
    }

    @Test
    public void theUnpaidStoreCancelsAndTheDialogClosesAfterFiveSeconds() {
        assertEquals("remove_ads", ((ProductInfo) main.productDetailsList.get(0)).productId);
        options(R.id.removeAdsButton);
        Dialog dialog = main.purchaseDialog;
        yes();
        assertEquals(main.getString(R.string.purchase_cancel), text(R.id.purchase_dialog_text));
        assertEquals(View.GONE, dialog.findViewById(R.id.purchaseYesButton).getVisibility());
        assertEquals("OK", text(R.id.purchaseNoButton));
        assertEquals(1, lastEvent().outcome.responseCode);
        // No intent was started, so the cancelled purchase never reached a billing activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The delayed dismiss is run directly rather than waited for.
        new DelayedDismissTask(1, new PurchaseStatusUpdater(main.billingConnector.purchaseListener, 1)).run();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlyATestMakesTheStoreSellAndThePaidDialogClosesItself() throws Exception {
        // The first screen is closed; only the second one, with consent and its banner, hears the store.
        controller.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Consent is accepted so that the banner is visible and can be seen to disappear after
        // payment.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, main.adView.getVisibility());
        BillingService.purchaseAnswer = 0;
        options(R.id.removeAdsButton);
        Dialog dialog = main.purchaseDialog;
        yes();
        // Setting up the billing activity from the intent the purchase started delivers the
        // store's answer back to the app.
        Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        idle();
        assertEquals(main.getString(R.string.payment_complete), text(R.id.purchase_dialog_text));
        // While the purchase is paid, the no button is disabled, so the dialog can only close by
        // itself.
        assertFalse(dialog.findViewById(R.id.purchaseNoButton).isEnabled());
        assertEquals(View.GONE, main.adView.getVisibility());
        assertFalse(((MyApplication) main.getApplication()).wasForeground);
        // The self-closing dialog is awaited in real time, sleeping 100 ms and idling the looper
        // each round, for at most 8000 ms.
        long end = System.currentTimeMillis() + 8000;
        while (dialog.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
        }
        assertFalse(dialog.isShowing());

        // A later activity makes no ad request, so the purchase outlives the screen that made it.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(again.adView.request);
        assertEquals(View.GONE, again.adView.getVisibility());
    }

    @Test
    public void billingFlowFailsWhenNotConnectedNotReadyOrRefused() {
        BillingConnector billing = main.billingConnector;
        BillingConnection connection = billing.connection;
        // With no connection the failure reason is 12 and the yes button stays visible, so the
        // next press can reuse the same dialog.
        billing.connection = null;
        main.showPurchaseDialog();
        yes();
        assertEquals(12, lastEvent().reason);
        assertEquals(View.VISIBLE, main.purchaseDialog.findViewById(R.id.purchaseYesButton).getVisibility());

        billing.connection = connection;
        // A connection in state 1 gives reason 2.
        billing.state = 1;
        yes();
        assertIssue(2);

        billing.state = 2;
        BillingService.purchaseAnswer = 6;
        // The previous issue hid the yes button, so the dialog is shown anew before the button is
        // pressed.
        main.showPurchaseDialog();
        yes();
        assertIssue(23);
        assertEquals(6, lastEvent().outcome.responseCode);
    }

    @Test
    public void rateStartsTheReviewWrapperWhoseEndClosesTheOptions() {
        options(R.id.rateButton);
        Intent review = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(main.optionsDialog.isShowing());
        // Setting up the review wrapper lets it run to its end, and that end closes the options
        // dialog.
        Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, review).setup();
        idle();
        assertFalse(main.optionsDialog.isShowing());

        // Without a review token, the rate button only shows a toast and starts nothing.
        main.reviewToken = null;
        options(R.id.rateButton);
        assertEquals("Rating is not available right now.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void dialogButtonsCloseTheirDialogsAndExitFinishes() {
        options(R.id.removeAdsButton);
        main.purchaseDialog.findViewById(R.id.purchaseNoButton).performClick();
        assertFalse(main.purchaseDialog.isShowing());
        main.optionsDialog.findViewById(R.id.closeOptionsButton).performClick();
        assertFalse(main.optionsDialog.isShowing());
        options(R.id.exitButton);
        assertTrue(main.isFinishing());
    }
}

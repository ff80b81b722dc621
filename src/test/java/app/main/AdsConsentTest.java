/*
 * Checks the ad consent flow of MainActivity under Robolectric: each setup shows a consent alert
 * dialog, and the test expects the banner to be requested and shown only after the positive
 * button. Clearing consent, either through the options dialog or through a ConsentResetListener
 * called directly, sends the next activity back to the prompt. The app-open ad lives in an
 * AdHolder on the application and is expected to be shown over the activity only on a return to
 * the foreground after consent, then replaced by a fresh load, while an aged ad is replaced
 * without being shown.
 */
package app.main;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import ads.AppOpenAd;
import com.google.android.gms.tasks.Task;
import com.teldarel.stepsudokusolver.MainActivity;
import com.teldarel.stepsudokusolver.MyApplication;
import com.teldarel.stepsudokusolver.R;
import config.FetchedConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** Presses a button of the latest alert dialog (the consent form or a confirmation). */
    private void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs the work the click posted, so the assertions that follow see
        // its effects.
        shadowOf(getMainLooper()).idle();
    }

    /** The app leaves the foreground and comes back. */
    private void returnToApp() {
        // Walking the controller through pause, stop, restart and resume is the foreground return
        // the app-open ad checks rely on.
        controller.pause().stop().restart().resume();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void adsStartOnlyWithConsentAndTheOptionsResetClearsIt() {
        // The consent dialog that setup shows is refused here.
        press(BUTTON_NEGATIVE);
        assertNull(main.adView.request);
        assertEquals(View.GONE, main.adView.getVisibility());

        main.findViewById(R.id.optionsButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.consentButton).performClick();
        press(BUTTON_POSITIVE);
        assertEquals("Consent reset", ShadowToast.getTextOfLatestToast());

        // A fresh activity asks again because the reset cleared consent; the press below accepts
        // it.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(BUTTON_POSITIVE);
        assertTrue(again.consentInfo.isConsentGiven());
        assertNotNull(again.adView.request);
        assertEquals(View.VISIBLE, again.adView.getVisibility());

        // Code 3 selects the consent-reset behaviour, and the listener is called here with a null
        // dialog.
        new ConsentResetListener(again, 3).onClick(null, BUTTON_POSITIVE);
        assertFalse(again.consentInfo.isConsentGiven());
    }

    @Test
    public void appOpenAdShowsOnReturnOnlyAfterConsentThenReloadsAndExpires() {
        AdHolder holder = ((MyApplication) main.getApplication()).lifecycleHelper;
        AppOpenAd first = holder.ad;
        assertNotNull(first);
        returnToApp();
        // A null shownOver means the ad was not shown, because no consent had been given yet.
        assertNull(first.remote.shownOver);

        press(BUTTON_POSITIVE);
        returnToApp();
        assertSame(main, first.remote.shownOver);
        assertFalse(holder.shown);
        assertNotNull(holder.ad);
        assertNotSame(first, holder.ad);

        AppOpenAd old = holder.ad;
        // Moving the load time back by 4 × 3600 × 1000 = 14,400,000 ms makes the ad four hours
        // old, and the test expects it to be dropped unshown and reloaded on return.
        holder.loadedAt -= 4 * 3600 * 1000L;
        returnToApp();
        assertNull(old.remote.shownOver);
        assertNotSame(old, holder.ad);
    }

    @Test
    public void loadingAndStatusViews() {
        // Codes 4 and 5 show and hide the loading view, and code 2 copies statusMessage into the
        // status label.
        new MainActivityActions(main, 4).run();
        assertEquals(View.VISIBLE, main.loadingView.getVisibility());
        new MainActivityActions(main, 5).run();
        assertEquals(View.GONE, main.loadingView.getVisibility());
        main.statusMessage = "Solving";
        new MainActivityActions(main, 2).run();
        assertEquals("Solving", main.statusLabel.getText().toString());
    }

    @Test
    public void configResultIsKeptWhenATaskFails() {
        // Idling first lets the initial config fetch store its result.
        shadowOf(getMainLooper()).idle();
        FetchedConfig fetched = main.taskResult;
        assertNotNull(fetched);
        Task failed = new Task();
        failed.addOnCompleteListener(new ConfigResultListener(main));
        // Failing the task after the listener is attached must leave the earlier result in place.
        failed.setException(new Exception("offline"));
        assertSame(fetched, main.taskResult);
    }
}

/*
 * Checks the small dialog listeners: DialogClickListener picks its behaviour from its integer
 * code, with code 3 recording the pressed button, code 4 running a DialogAction and code 7 opening
 * a help page with ACTION_VIEW from an AdContext, while DialogActionListener shares text through a
 * chooser.
 */
package app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import ads.AdContext;
import ads.DialogAction;
import share.ShareTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdsDialogsTest {
    @Test
    public void debugDialogButtons() {
        AtomicInteger choice = new AtomicInteger();
        // The button index passed to onClick, here 2, is what ends up in the AtomicInteger; the
        // dialog argument may be null here.
        new DialogClickListener(3, choice).onClick(null, 2);
        assertEquals(2, choice.get());
        AtomicBoolean proceeded = new AtomicBoolean();
        new DialogClickListener(4, (DialogAction) () -> proceeded.set(true)).onClick(null, 0);
        assertTrue(proceeded.get());
        Application app = RuntimeEnvironment.getApplication();
        new DialogClickListener(7, new AdContext(app)).onClick(null, 0);
        // The view intent is started from the application context, so it is read back from the
        // application's shadow.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://support.google.com/dfp_premium/answer/7160685#push", view.getDataString());
    }

    @Test
    public void sharesPlainTextThroughAChooser() {
        Activity owner = Robolectric.buildActivity(Activity.class).create().get();
        new DialogActionListener(new ShareTarget(owner), "debug info").onClick(null, 0);
        Intent chooser = shadowOf(owner).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("debug info", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

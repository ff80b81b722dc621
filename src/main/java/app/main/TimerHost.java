package app.main;

import android.view.View;

/**
 * The target of DelayedDismissTask's default action: the work is posted to the view of its host.
 */
public final class TimerHost {
    public TimerHost host;
    public View view;
}

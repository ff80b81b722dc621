/*
 * Shows a modal error dialog on the host activity with the given message and an OK button whose
 * listener does nothing. caseId only picks the title and the listener case, 0 or any other value.
 * After the dialog is created, the message and title views are restyled with the bundled font, and
 * the message text is made smaller.
 */
package app.main;

import android.widget.TextView;

import com.teldarel.stepsudokusolver.MainActivity;
import com.teldarel.stepsudokusolver.R;
import dialog.AppDialog;
import dialog.AppDialogBuilder;
import solver.ActivityHolder;
import support.FontLoader;

public final class ErrorDialogRunnable implements Runnable {
    public ErrorDialogRunnable(ActivityHolder holder, String message, int caseId) {
        this.caseId = caseId;
        this.holder = holder;
        this.message = message;
    }

    public final int caseId;

    public final ActivityHolder holder;

    public final String message;


    @Override
    public final void run() {
        int caseId = this.caseId;
        String message = this.message;
        ActivityHolder holder = this.holder;
        switch (caseId) {
            case 0:
                {
                    // Case 0 is the solving error dialog, and its OK button uses
                    // DialogClickListener case 0, which takes no action.
                    AppDialogBuilder builder = new AppDialogBuilder(((MainActivity) holder.activity).hostActivity);
                    builder.setTitle("Error (Solving Error)");
                    builder.params.message = message;
                    builder.setPositiveButton("OK", new DialogClickListener(0, this));
                    AppDialog dialog = builder.create();
                    MainActivity mainActivity = (MainActivity) holder.activity;
                    // Showing a dialog on a finishing activity can fail with a window token error,
                    // so show is skipped. The views below are still looked up and styled either
                    // way.
                    if (!mainActivity.isFinishing()) {
                        builder.show();
                    }
                    // Either view can be absent from the dialog, so each is null-checked.
                    // setTextSize with a bare float uses sp units, so the message is set to 13sp.
                    TextView messageView = (TextView) dialog.findView(android.R.id.message);
                    if (messageView != null) {
                        messageView.setTextSize(13.0f);
                        messageView.setTypeface(FontLoader.getFont(mainActivity.hostActivity, R.font.varelaround));
                    }
                    TextView titleView = (TextView) dialog.findView(android.R.id.title);
                    if (titleView != null) {
                        titleView.setTypeface(FontLoader.getFont(mainActivity.hostActivity, R.font.varelaround));
                    }
                    return;
                }
            default:
                {
                    AppDialogBuilder builder = new AppDialogBuilder(((MainActivity) holder.activity).hostActivity);
                    // Any caseId other than 0 uses this title, and its OK listener is
                    // DialogClickListener case 1, which also takes no action.
                    builder.setTitle("Error (Unique Solutions is 0)");
                    builder.params.message = message;
                    builder.setPositiveButton("OK", new DialogClickListener(1, this));
                    AppDialog dialog = builder.create();
                    MainActivity mainActivity = (MainActivity) holder.activity;
                    if (!mainActivity.isFinishing()) {
                        builder.show();
                    }
                    TextView messageView = (TextView) dialog.findView(android.R.id.message);
                    if (messageView != null) {
                        messageView.setTextSize(13.0f);
                        messageView.setTypeface(FontLoader.getFont(mainActivity.hostActivity, R.font.varelaround));
                    }
                    TextView titleView = (TextView) dialog.findView(android.R.id.title);
                    if (titleView != null) {
                        titleView.setTypeface(FontLoader.getFont(mainActivity.hostActivity, R.font.varelaround));
                    }
                    return;
                }
        }
    }
}

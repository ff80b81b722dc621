package app.main;

import android.app.Dialog;

import tasks.CompletionListener;
import tasks.PendingTask;

/**
 * The review task's completion listener (kind 0): the review flow is over, so the options dialog
 * it was started from closes.
 */
public final class ReviewCompleteListener implements CompletionListener {
    public final int kind;
    public final ButtonClickListener owner;

    public ReviewCompleteListener(int kind, ButtonClickListener buttonClickListener) {
        this.kind = kind;
        this.owner = buttonClickListener;
    }

    @Override
    public final void onComplete(PendingTask task) {
        Dialog dialog = owner.activity.optionsDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

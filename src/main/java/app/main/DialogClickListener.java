/*
 * Handles dialog button presses by caseId, casting payload to whatever type its branch needs.
 * Cases 0 and 1 do nothing, 2 appends to the step log and shows an explanation, 3 stores the
 * pressed button, 4 continues a pending action, and any other value opens a fixed help page
 * through UrlOpener.
 */
package app.main;

import android.content.DialogInterface;
import android.net.Uri;

import adservices.AdServices;
import ads.AdContext;
import ads.DialogAction;
import ads.UrlOpener;
import com.teldarel.stepsudokusolver.MainActivity;
import text.StringJoin;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public DialogClickListener(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    public final int caseId;

    public final Object payload;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int caseId = this.caseId;
        // A payload of the wrong type for its case throws ClassCastException only when that branch
        // runs.
        Object payload = this.payload;
        switch (caseId) {
            case 0:
            case 1:
                return;
            case 2:
                {
                    StringBuilder builder = new StringBuilder();
                    NoStepHandler handler = (NoStepHandler) payload;
                    MainActivity mainActivity = handler.source.listener.activity;
                    // The step log gains the text " No Next Steps", and the log view is set from
                    // the updated string so both stay in step.
                    mainActivity.stepLog = StringJoin.concat(builder, mainActivity.stepLog, " No Next Steps");
                    mainActivity.stepLogView.setText(mainActivity.stepLog);
                    mainActivity
                            .showInfo("Unfortunately we cannot solve further using selected/ available Algorithms. There may be no more steps possible or more advanced techniques are required.");
                    return;
                }
            case 3:
                ((AtomicInteger) payload).set(which);
                return;
            case 4:
                ((DialogAction) payload).proceed();
                return;
            default:
                {
                    UrlOpener opener = AdServices.INSTANCE.urlOpener;
                    UrlOpener.open(((AdContext) payload).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                    return;
                }
        }
    }

}

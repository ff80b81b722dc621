// Stand-in for appcompat's AlertDialog.Builder: it collects the dialog's params and builds a framework AlertDialog.
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class AppDialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();
    public AppDialog created;

    public AppDialogBuilder(Context context) {
        this.context = context;
    }

    public AppDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AppDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public AppDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(params.title);
        if (params.items != null) {
            builder.setMultiChoiceItems(params.items, params.checkedItems, params.multiChoiceListener);
        } else {
            builder.setMessage(params.message);
        }
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        created = new AppDialog(builder.create());
        return created;
    }

    public AppDialog show() {
        // Unlike appcompat, whose show() builds a new dialog on every call, this stub reuses and
        // shows again any dialog that an earlier create() made.
        if (created == null) {
            create();
        }
        created.dialog.show();
        return created;
    }
}

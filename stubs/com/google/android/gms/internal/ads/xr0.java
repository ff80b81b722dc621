// Stand-in for appcompat's AlertDialog.Builder as the optimizer renamed it: p title, o positive button, k create, q show.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import dialog.AppDialog;
import dialog.DialogParams;

public final class xr0 {
    public final Context context;
    public final DialogParams v = new DialogParams();
    public AppDialog created;

    public xr0(Context context) {
        this.context = context;
    }

    public xr0 p(CharSequence title) {
        v.title = title;
        return this;
    }

    public xr0 o(CharSequence text, DialogInterface.OnClickListener listener) {
        v.positiveText = text;
        v.positiveListener = listener;
        return this;
    }

    public AppDialog k() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(v.title);
        if (v.items != null) {
            builder.setMultiChoiceItems(v.items, v.checkedItems, v.multiChoiceListener);
        } else {
            builder.setMessage(v.message);
        }
        if (v.positiveText != null) {
            builder.setPositiveButton(v.positiveText, v.positiveListener);
        }
        if (v.negativeText != null) {
            builder.setNegativeButton(v.negativeText, v.negativeListener);
        }
        created = new AppDialog(builder.create());
        return created;
    }

    public AppDialog q() {
        if (created == null) {
            k();
        }
        created.dialog.show();
        return created;
    }
}

// Stand-in for appcompat's AlertController.AlertParams: what an alert dialog builder collects.
package dialog;

import android.content.DialogInterface;

/**
 * Unlike AlertParams, this holds no icon, neutral button or custom view.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence[] items;
    public boolean[] checkedItems;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
}

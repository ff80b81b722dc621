/*
 * Writes each checkbox toggle of a multi-choice dialog into the boolean array given at
 * construction, which is kept by reference so its owner sees every change.
 */
package app.main;

import android.content.DialogInterface;

public final class AlgorithmSelectionListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] selections;

    public AlgorithmSelectionListener(boolean[] selections) {
        this.selections = selections;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index, boolean checked) {
        boolean[] selected = this.selections;
        if (checked) {
            selected[index] = true;
        } else if (selected[index]) {
            selected[index] = false;
        }
    }
}

// Stand-in for appcompat's AlertDialog: wraps the framework AlertDialog.
package dialog;

import android.app.AlertDialog;
import android.view.View;

public final class AppDialog {
    public final AlertDialog dialog;

    public AppDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public View findView(int id) {
        return dialog.findViewById(id);
    }
}

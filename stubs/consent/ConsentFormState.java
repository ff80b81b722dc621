// Stand-in for the consent library's form state: the consent form waiting for an answer, if any.
package consent;

import android.app.Dialog;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormState {
    public final AtomicReference<Dialog> pendingForm = new AtomicReference<>();
}

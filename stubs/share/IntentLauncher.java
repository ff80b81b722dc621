// Stand-in for the ads SDK's intent launcher: starts the intent from the given context.
package share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class IntentLauncher {
    public static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

// Stand-in for the ads SDK's debug-menu holder of the context it shows its dialogs in.
package ads;

import android.content.Context;

public final class AdContext {
    public final Context context;

    public AdContext(Context context) {
        this.context = context;
    }
}

// Stand-in for androidx.core's ContextCompat.getColor.
package content;

import android.content.Context;

/**
 * Calls Context.getColor directly, which needs API 23, whereas ContextCompat falls back to
 * Resources.getColor on older versions.
 */
public final class ContextColors {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}

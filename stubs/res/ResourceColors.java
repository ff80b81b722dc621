// Stand-in for androidx.core's ResourcesCompat.getColor.
package res;

import android.content.res.Resources;

/**
 * Calls the themed Resources.getColor directly, which needs API 23, whereas ResourcesCompat falls
 * back to the unthemed getColor below it.
 */
public final class ResourceColors {
    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return resources.getColor(id, theme);
    }
}

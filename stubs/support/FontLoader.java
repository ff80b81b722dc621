// Stand-in for androidx.core's ResourcesCompat.getFont: loads a font resource.
package support;

import android.content.Context;
import android.graphics.Typeface;

public final class FontLoader {
    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}

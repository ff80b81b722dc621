// Stand-in for androidx.browser's CustomTabsIntent builder: a builds it, e opens the address as a plain ACTION_VIEW.
package l;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class d_2 {
    public d_2 a() {
        return this;
    }

    public void e(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}

// Stand-in for the ads SDK's share-dialog owner: the context the share is started from.
package share;

import android.content.Context;

public final class ShareTarget {
    public final Context owner;

    public ShareTarget(Context owner) {
        this.owner = owner;
    }
}

// Stand-in for the ads SDK's flag store: with no server configuration every flag answers its default.
package f3.r;

import com.google.android.gms.internal.ads.hi;

public final class d {
    public static final d c = new d();

    public Object a(hi flag) {
        return flag.defaultValue;
    }
}

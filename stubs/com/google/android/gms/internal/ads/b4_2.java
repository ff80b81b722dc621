// Stand-in for a media parser's leaf box: its data in a byte reader.
package com.google.android.gms.internal.ads;

public final class b4_2 {
    public final hy0 c;

    public b4_2(hy0 data) {
        this.c = data;
    }
}

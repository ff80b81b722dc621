// Stand-in for the ads SDK's flag definitions: each flag has a default value; I0 is the activity tracker's background timeout in ms.
package com.google.android.gms.internal.ads;

public final class hi {
    public static final hi I0 = new hi(3000L);
    public final Object defaultValue;

    public hi(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

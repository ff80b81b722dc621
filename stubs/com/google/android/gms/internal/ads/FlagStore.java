// Stand-in for the ads SDK's flag store: with no server configuration every flag answers its default.
package com.google.android.gms.internal.ads;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();

    public Object get(AdsFlag flag) {
        return flag.defaultValue;
    }
}

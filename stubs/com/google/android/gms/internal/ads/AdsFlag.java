// Stand-in for the ads SDK's flag definitions: each flag has a default value.
package com.google.android.gms.internal.ads;

public final class AdsFlag {
    /** The activity tracker's background timeout in ms. */
    public static final AdsFlag BACKGROUND_TIMEOUT = new AdsFlag(3000L);
    public final Object defaultValue;

    public AdsFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

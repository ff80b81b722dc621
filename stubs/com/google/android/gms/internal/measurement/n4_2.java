// Stand-in for Play Billing's product-params builder, which the optimizer merged into the measurement library.
package com.google.android.gms.internal.measurement;

public final class n4_2 {
    /** The product details. */
    public Object u;
    /** The offer token. */
    public Object v;

    public n4_2(m4_2 unused) {
    }
}

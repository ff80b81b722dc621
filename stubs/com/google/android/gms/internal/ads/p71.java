// Stand-in for an ads SDK entry with one flag.
package com.google.android.gms.internal.ads;

public final class p71 {
    public boolean a;
}

// Stand-in for an ads SDK entry with one flag.
package com.google.android.gms.internal.ads;

public final class FlagEntry {
    public boolean flag;
}

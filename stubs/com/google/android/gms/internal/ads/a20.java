// Stand-in for an ads SDK event sent to the activity tracker's listeners.
package com.google.android.gms.internal.ads;

public final class a20 {
    public final String name;

    public a20(String name) {
        this.name = name;
    }
}

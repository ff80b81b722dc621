// Stand-in for the ads SDK's future callback: e on success, s on failure.
package com.google.android.gms.internal.ads;

public interface eu1 {
    void e(Object result);

    void s(Throwable error);
}

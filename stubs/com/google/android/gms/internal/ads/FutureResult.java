// Stand-in for the ads SDK's future result; the app never reads it.
package com.google.android.gms.internal.ads;

public interface FutureResult {
}

// Stand-in for the ads SDK's async function: maps an input to a future result.
package com.google.android.gms.internal.ads;

public interface AsyncFunction {
    FutureResult apply(AsyncInput input);
}

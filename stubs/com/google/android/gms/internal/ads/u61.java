// Stand-in for the ads SDK's async function: maps an input to a future result.
package com.google.android.gms.internal.ads;

public interface u61 {
    fu1 b(du1 input);
}

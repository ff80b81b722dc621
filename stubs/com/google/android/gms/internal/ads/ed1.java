// Stand-in for the ads SDK's direct executor: runs work on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ed1 {
    public static final Executor b = Runnable::run;
}

// Stand-in for the ads SDK's direct executor: runs work on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class DirectExecutor {
    public static final Executor INSTANCE = Runnable::run;
}

// Stand-in for the ads SDK's background start-up task (owner, task number, context); ads are plain stand-ins, so it has no work.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class StartupTask implements Runnable {
    public final Object owner;
    public final int task;
    public final Context context;

    public StartupTask(Object owner, int task, Context context) {
        this.owner = owner;
        this.task = task;
        this.context = context;
    }

    @Override
    public void run() {
    }
}

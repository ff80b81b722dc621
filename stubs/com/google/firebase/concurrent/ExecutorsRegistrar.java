// Stand-in for Firebase's ExecutorsRegistrar: lazily made shared scheduled executors (background, blocking, lite).
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final Lazy BACKGROUND_EXECUTOR = new Lazy(() -> pool(Runtime.getRuntime().availableProcessors()));
    public static final Lazy BLOCKING_EXECUTOR = new Lazy(() -> pool(8));
    public static final Lazy LITE_EXECUTOR = new Lazy(() -> pool(1));

    private static ScheduledExecutorService pool(int threads) {
        return Executors.newScheduledThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        });
    }
}

// Stand-in for Firebase's ExecutorsRegistrar: lazily made shared scheduled executors (background, blocking, lite).
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final w5.o_2 a = new w5.o_2(() -> pool(Runtime.getRuntime().availableProcessors()));
    public static final w5.o_2 b = new w5.o_2(() -> pool(8));
    public static final w5.o_2 c = new w5.o_2(() -> pool(1));

    private static ScheduledExecutorService pool(int threads) {
        return Executors.newScheduledThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        });
    }
}

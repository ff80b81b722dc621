// Stand-in for the ads SDK's operation reporter: it queues finished operations and flushes the queue to the sent list.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class OperationReporter {
    public final List<TrackedOperation> queued = new ArrayList<>();
    public final List<TrackedOperation> sent = new ArrayList<>();

    public void enqueue(TrackedOperation operation) {
        queued.add(operation);
    }

    public void flush() {
        sent.addAll(queued);
        queued.clear();
    }
}

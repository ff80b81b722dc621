// Stand-in for the ads SDK's operation reporter: a queues finished operations, h flushes the queue to the sent list.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class uw0 {
    public final List<rw0> queued = new ArrayList<>();
    public final List<rw0> sent = new ArrayList<>();

    public void a(rw0 operation) {
        queued.add(operation);
    }

    public void h() {
        sent.addAll(queued);
        queued.clear();
    }
}

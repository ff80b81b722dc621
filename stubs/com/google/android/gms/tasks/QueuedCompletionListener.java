// Stand-in for the Tasks library's queued completion listener.
package com.google.android.gms.tasks;

public interface QueuedCompletionListener {
    void onComplete(Task task);
}

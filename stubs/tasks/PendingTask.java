// Stand-in for Play Core's Task: completes once with a result, then runs its completion listeners.
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class PendingTask {
    public boolean complete;
    public Object result;
    private final List<CompletionListener> listeners = new ArrayList<>();

    public PendingTask onComplete(CompletionListener listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public void setResult(Object result) {
        this.result = result;
        complete = true;
        for (CompletionListener listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}

// Stand-in for Play Core's OnCompleteListener.
package tasks;

public interface CompletionListener {
    void onComplete(PendingTask task);
}

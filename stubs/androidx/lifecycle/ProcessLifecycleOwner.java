// Stand-in for androidx's ProcessLifecycleOwner: the process-wide lifecycle (B) and its registry (y).
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner B = new ProcessLifecycleOwner();
    public final LifecycleRegistry y = new LifecycleRegistry();
}

// Stand-in for androidx's ProcessLifecycleOwner: the process-wide lifecycle and its registry.
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    private final LifecycleRegistry registry = new LifecycleRegistry();

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    public LifecycleRegistry getLifecycle() {
        return registry;
    }
}

// Stand-in for androidx's Lifecycle: the events the app's observer handles.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {
        ON_START, ON_RESUME
    }
}

// Stand-in for androidx's MethodCallsLogger: lets each observer method run once per dispatched event.
package androidx.lifecycle;

import java.util.HashSet;

public class MethodCallsLogger {
    public final HashSet<String> called = new HashSet<>();

    /** True the first time a method name is seen. */
    public boolean a(String name) {
        return called.add(name);
    }
}

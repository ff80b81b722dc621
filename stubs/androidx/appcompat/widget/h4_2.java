// Stand-in for Firebase's component container (merged into this class name): it holds the registered instances.
package androidx.appcompat.widget;

import java.util.LinkedHashSet;
import java.util.Set;

public class h4_2 {
    private final Object[] instances;

    public h4_2(Object... instances) {
        this.instances = instances;
    }

    /** All registered instances of the given class, in registration order. */
    public Set k(Class type) {
        Set found = new LinkedHashSet();
        for (Object instance : instances) {
            if (type.isInstance(instance)) {
                found.add(instance);
            }
        }
        return found;
    }
}

// Stand-in for Firebase's component container: it holds the registered instances.
package com.google.firebase.components;

import java.util.LinkedHashSet;
import java.util.Set;

public class ComponentContainer {
    private final Object[] instances;

    public ComponentContainer(Object... instances) {
        this.instances = instances;
    }

    /** All registered instances of the given class, in registration order. */
    public Set setOf(Class type) {
        Set found = new LinkedHashSet();
        for (Object instance : instances) {
            if (type.isInstance(instance)) {
                found.add(instance);
            }
        }
        return found;
    }
}

// Stand-in for Play Billing's immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public final class ImmutableList extends AbstractList<Object> {
    private final Object[] elements;

    private ImmutableList(Object[] elements) {
        this.elements = elements;
    }

    /** An immutable copy of list. */
    public static ImmutableList copyOf(Collection<?> list) {
        // Keeps null elements; Guava's ImmutableList.copyOf throws NullPointerException instead.
        return new ImmutableList(list.toArray());
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}

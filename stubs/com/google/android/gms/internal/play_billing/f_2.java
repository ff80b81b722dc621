// Stand-in for Play Billing's immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public final class f_2 extends AbstractList<Object> {
    private final Object[] elements;

    private f_2(Object[] elements) {
        this.elements = elements;
    }

    /** An immutable copy of list. */
    public static f_2 z(Collection<?> list) {
        return new f_2(list.toArray());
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

// Stand-in for an immutable-list library's array-backed list.
package collect;

import java.util.AbstractList;
import java.util.Objects;

public final class ArrayBackedList extends AbstractList<Object> {
    private final Object[] elements;
    private final int size;

    public ArrayBackedList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        return elements[Objects.checkIndex(index, size)];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public FixedListIterator iterator() {
        return new FixedListIterator(elements, size);
    }
}

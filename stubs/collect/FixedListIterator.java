// Stand-in for an immutable-list library's unmodifiable iterator over an array prefix.
package collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FixedListIterator implements Iterator<Object> {
    private final Object[] elements;
    private final int size;
    private int position;

    public FixedListIterator(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (position >= size) {
            throw new NoSuchElementException();
        }
        return elements[position++];
    }
}

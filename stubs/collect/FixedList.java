// Stand-in for an immutable-list library's list factory.
package collect;

public final class FixedList {
    public static final FixedListIterator EMPTY_ITERATOR = new FixedListIterator(new Object[0], 0);

    /** The first count elements of the array as a fixed list. */
    public static ArrayBackedList fromArray(int count, Object[] elements) {
        return new ArrayBackedList(elements, count);
    }
}

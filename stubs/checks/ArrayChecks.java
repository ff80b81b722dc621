// Stand-in for an immutable-list library's element checks.
package checks;

public final class ArrayChecks {
    /** Throws when one of the first count elements is null. */
    public static void checkNotNull(int count, Object[] elements) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}

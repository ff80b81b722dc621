// Stand-in for the string and cast helpers that the optimizer merged into one class of the measurement library.
package support;

public final class MergedHelpers {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A cast to a class the optimizer removed: only null passes. */
    public static void checkRemovedCast(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}

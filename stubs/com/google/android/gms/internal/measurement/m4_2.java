// Stand-in for the minified string and cast helpers that the optimizer merged into the measurement library.
package com.google.android.gms.internal.measurement;

public final class m4_2 {
    public static StringBuilder h(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder i(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static String e(String first, String second) {
        return first + second;
    }

    /** A cast to a class the optimizer removed: only null passes. */
    public static void q(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}

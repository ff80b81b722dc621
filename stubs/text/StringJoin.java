// Stand-in for the optimizer's merged string-concatenation helper.
package text;

public final class StringJoin {
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}

// Stand-in for the ads library's AdRequest.Builder.
package y2;

public final class e_2 {
}

// Stand-in for the ads library's LoadAdError.
package y2;

public final class l_2 {
}

// Stand-in for the ads library's LoadAdError.
package ads;

public final class LoadAdError {
}

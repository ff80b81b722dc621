// Stand-in for the ads library's AdRequest.Builder.
package ads;

public final class AdRequestBuilder {
}

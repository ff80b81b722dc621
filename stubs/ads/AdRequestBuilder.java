// Stand-in for the ads library's AdRequest.Builder for banners.
package ads;

public final class AdRequestBuilder {
}

// Stand-in for the ads SDK's service singleton, which hands out its URL opener.
package adservices;

import ads.UrlOpener;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final UrlOpener urlOpener = new UrlOpener();
}

// Stand-in for the ads library's holder of an app-open ad's full-screen callback.
package ads;

public final class AppOpenAdCallbacks {
    public FullScreenContentCallback fullScreenContentCallback;
}

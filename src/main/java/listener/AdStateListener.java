package listener;

import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.teldarel.stepsudokusolver.MyApplication;

/**
 * The analytics handle given to an app-open ad's full-screen callback, tied to the application.
 */
public final class AdStateListener extends GlobalLibraryVersionRegistrar {
    public final MyApplication application;

    public AdStateListener(MyApplication application) {
        super(0);
        this.application = application;
    }
}

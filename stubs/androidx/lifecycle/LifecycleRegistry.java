// Stand-in for androidx's LifecycleRegistry of the process: ON_START when the first activity starts after none
// were started, ON_RESUME likewise, delivered to each observer's generated <Observer>_LifecycleAdapter.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class LifecycleRegistry implements Application.ActivityLifecycleCallbacks {
    public final ArrayList<Object> adapters = new ArrayList<>();
    public Application application;
    public int started, resumed;

    /** Adds an observer; the first one of an application starts watching its activities. */
    public void addObserver(LifecycleObserver observer) {
        // Unlike the library's registry, a new observer gets no catch-up events for a state
        // already reached.
        Application app = ActivityThread.currentApplication();
        if (app != application) {
            application = app;
            adapters.clear();
            started = 0;
            resumed = 0;
            app.registerActivityLifecycleCallbacks(this);
        }
        try {
            adapters.add(Class.forName(observer.getClass().getName() + "_LifecycleAdapter")
                    .getConstructor(observer.getClass()).newInstance(observer));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No lifecycle adapter for " + observer.getClass(), e);
        }
    }

    public void dispatch(Lifecycle.Event event) {
        for (Object adapter : new ArrayList<>(adapters)) {
            try {
                Method method = adapter.getClass().getMethod("dispatchEvent", Lifecycle.Event.class, boolean.class,
                        MethodCallsLogger.class);
                method.invoke(adapter, event, false, new MethodCallsLogger());
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            dispatch(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (resumed++ == 0) {
            dispatch(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pause and stop only count down here and never dispatch ON_PAUSE or ON_STOP, which the
        // library's process owner does send.
        resumed = Math.max(0, resumed - 1);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

// Stand-in for Crashlytics' event thread: name, importance and stack frames.
package crashlytics;

import java.util.List;

public final class EventThread {
    public final String name;
    public final int importance;
    public final List frames;

    public EventThread(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}

// Stand-in for Crashlytics' event thread: name, importance and stack frames.
package z5;

import java.util.List;

public final class d_2 {
    public final String name;
    public final int importance;
    public final List frames;

    public d_2(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}

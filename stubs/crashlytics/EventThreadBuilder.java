// Stand-in for Crashlytics' event thread builder: name, importance and frames.
package crashlytics;

import java.util.List;

public final class EventThreadBuilder {
    public String name;
    public Integer importance;
    public List frames;

    public EventThread build() {
        String missing = (name == null ? " name" : "") + (importance == null ? " importance" : "") + (frames == null ? " frames" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new EventThread(name, importance, frames);
    }
}

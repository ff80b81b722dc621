// Stand-in for Crashlytics' event thread builder: name, importance and frames.
package z5;

import java.util.List;

public final class c_2 {
    public String t;
    public Integer u;
    public List v;

    public d_2 e() {
        String missing = (t == null ? " name" : "") + (u == null ? " importance" : "") + (v == null ? " frames" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new d_2(t, u, v);
    }
}

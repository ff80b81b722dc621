// Stand-in for Crashlytics' binary image builder: base address, size, name and optional uuid.
package d2;

public final class h_2 {
    public final int kind;
    public Long t;
    public Long u;
    public String v;
    public String w;

    public h_2(int kind) {
        this.kind = kind;
    }

    public i_2 f() {
        String missing = (t == null ? " baseAddress" : "") + (u == null ? " size" : "") + (v == null ? " name" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new i_2(t, u, v, w);
    }
}

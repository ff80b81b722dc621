// Stand-in for the data transport's TransportContext builder.
package e;

public final class d_2 {
    public String backendName;
    public x2.a_2 priority;
    public byte[] v;

    public d_2 s(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        backendName = name;
        return this;
    }

    public d_2 t(x2.a_2 value) {
        if (value == null) {
            throw new NullPointerException("Null priority");
        }
        priority = value;
        return this;
    }

    public o2.i_2 h() {
        String missing = (backendName == null ? " backendName" : "") + (priority == null ? " priority" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new o2.i_2(backendName, priority, v);
    }
}

// Stand-in for the data transport's TransportContext: backend name, priority and extras.
package o2;

public final class i_2 {
    public final String backendName;
    public final x2.a_2 priority;
    public final byte[] extras;

    public i_2(String backendName, x2.a_2 priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static e.d_2 a() {
        return new e.d_2();
    }
}

// Stand-in for a merged two-field value holder; kind and mode are the numbers it was made with.
package w3;

public final class e_2 {
    public final int kind;
    public final int mode;
    public Object u;
    public Object v;

    public e_2(int kind, int mode) {
        this.kind = kind;
        this.mode = mode;
    }
}

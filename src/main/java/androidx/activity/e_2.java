package androidx.activity;

/**
 * Merged runnable: kind picks the work and u is what it works on.
 */
public final class e_2 implements Runnable {
    public final int kind;
    public final Object u;

    public e_2(int kind, Object u) {
        this.kind = kind;
        this.u = u;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                return;
        }
    }
}

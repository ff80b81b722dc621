// Stand-in for Firebase's Lazy: asks its provider once, on the first get, and keeps the value.
package w5;

public final class o_2 {
    private s6.c_2 provider;
    private volatile Object value;

    public o_2(s6.c_2 provider) {
        this.provider = provider;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}

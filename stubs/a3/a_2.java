// Stand-in for the ads library's app-open ad load callback: c on failure, d with the loaded ad.
package a3;

public abstract class a_2 {
    public abstract void c(y2.l_2 error);

    public abstract void d(Object ad);
}

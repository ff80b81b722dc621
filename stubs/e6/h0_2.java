// Stand-in for the ads library's FullScreenContentCallback: s shown, v impression, t dismissed, u failed to show.
package e6;

public abstract class h0_2 {
    public abstract void s();

    public abstract void t();

    public abstract void u();

    public abstract void v();
}

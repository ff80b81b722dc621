// Stand-in for the ads library's AdRequest, built from its builder.
package y2;

public final class f_2 {
    public final e_2 builder;

    public f_2(e_2 builder) {
        this.builder = builder;
    }
}

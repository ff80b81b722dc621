// Stand-in for the data transport's Encoding: the name of a payload encoding.
package l2;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}

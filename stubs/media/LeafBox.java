// Stand-in for a media parser's leaf box: its data in a byte reader.
package media;

public final class LeafBox {
    public final ByteReader data;

    public LeafBox(ByteReader data) {
        this.data = data;
    }
}

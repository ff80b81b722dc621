// Stand-in for a media parser's big-endian byte reader over an array.
package media;

public final class ByteReader {
    public final byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    /** Moves to the given offset. */
    public void setPosition(int offset) {
        if (offset < 0 || offset > data.length) {
            throw new IllegalArgumentException("Position " + offset + " outside 0.." + data.length);
        }
        position = offset;
    }

    /** One unsigned byte. */
    public int readUnsignedByte() {
        return data[position++] & 255;
    }

    /** One unsigned 16-bit value. */
    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** One unsigned 32-bit value that must fit an int. */
    public int readUnsignedIntToInt() {
        int value = (readUnsignedShort() << 16) | readUnsignedShort();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }
}

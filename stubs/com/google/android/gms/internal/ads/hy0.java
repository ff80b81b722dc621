// Stand-in for a media parser's big-endian byte reader over an array.
package com.google.android.gms.internal.ads;

public final class hy0 {
    public final byte[] data;
    public int position;

    public hy0(byte[] data) {
        this.data = data;
    }

    /** Moves to the given offset. */
    public void i(int offset) {
        if (offset < 0 || offset > data.length) {
            throw new IllegalArgumentException("Position " + offset + " outside 0.." + data.length);
        }
        position = offset;
    }

    /** One unsigned byte. */
    public int u() {
        return data[position++] & 255;
    }

    /** One unsigned 16-bit value. */
    public int x() {
        return (u() << 8) | u();
    }

    /** One unsigned 32-bit value that must fit an int. */
    public int w() {
        int value = (x() << 16) | x();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }
}

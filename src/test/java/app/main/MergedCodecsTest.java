/*
 * Checks two media parsers: an XyChain reading packed sample sizes from a LeafBox, and CellState
 * decoding 32-bit MPEG audio frame headers into its fields.
 */
package app.main;

import static org.junit.Assert.*;

import media.ByteReader;
import media.LeafBox;
import media.MpegAudioTables;

import org.junit.Test;

public class MergedCodecsTest {
    private static void assertSizes(int fieldSize, byte[] sizes, int... expected) {
        // The box has a 20-byte header: byte 15 holds the field width in bits, byte 19 the sample
        // count, and the packed sizes follow from offset 20.
        byte[] box = new byte[20 + sizes.length];
        box[13] = 1;
        box[15] = (byte) fieldSize;
        box[19] = (byte) expected.length;
        System.arraycopy(sizes, 0, box, 20, sizes.length);
        XyChain reader = new XyChain(new LeafBox(new ByteReader(box)));
        assertEquals(expected.length, reader.getSampleCount());
        for (int size : expected) {
            assertEquals(size, reader.readNextSampleSize());
        }
    }

    @Test
    public void readsSampleSizesOfEachFieldWidth() {
        assertSizes(8, new byte[]{7, (byte) 200}, 7, 200);
        // With 16-bit fields the bytes are read big-endian: 1 × 256 + 2 = 258.
        assertSizes(16, new byte[]{1, 2}, 258);
        // With 4-bit fields each byte holds two sizes, high nibble first: 0xA7 gives 10 and 7, and
        // 0x3C gives 3 and 12.
        assertSizes(4, new byte[]{(byte) 0xA7, 0x3C}, 10, 7, 3, 12);
    }

    @Test
    public void parsesMpegAudioFrameHeaders() {
        CellState header = new CellState(1);
        // MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, joint stereo
        assertTrue(header.parseHeader(0xFFFB9064));
        // The expected 417 is 144 × 128000 / 44100 rounded down, and 1152 is the number of samples
        // in an MPEG-1 Layer III frame.
        assertArrayEquals(new int[]{3, 44100, 128000, 417, 1152, 2},
                new int[]{header.value, header.cellIndex, header.column, header.fixedValue, header.box, header.row});
        assertSame(MpegAudioTables.BITRATE_V1_L3, header.candidates);
        // MPEG-1 Layer I, 128 kbit/s, 48 kHz, padded, mono
        assertTrue(header.parseHeader(0xFFFF46C0));
        assertArrayEquals(new int[]{48000, 128000, 132, 384, 1}, new int[]{header.cellIndex, header.column, header.fixedValue, header.box, header.row});
        // MPEG-2 Layer III, 64 kbit/s, 22.05 kHz
        assertTrue(header.parseHeader(0xFFF38000));
        // MPEG-2 Layer III halves the factor: 72 × 64000 / 22050 rounded down is 208, with 576
        // samples per frame.
        assertArrayEquals(new int[]{22050, 64000, 208, 576}, new int[]{header.cellIndex, header.column, header.fixedValue, header.box});
        // reserved version, free bitrate, reserved sample rate, no sync
        for (int bad : new int[]{0xFFEB9064, 0xFFFBF064, 0xFFFB9C64, 0x7FFB9064}) {
            assertFalse(header.parseHeader(bad));
        }
    }
}

/*
 * In chain mode the cell list can be searched and copied from another chain; in reader mode it
 * serves as a SampleSizeReader whose sizes come as 8-bit, 16-bit or packed 4-bit values. The int
 * fields mean different things in each mode: in reader mode firstMarking is the field width,
 * cellCount the sample count, commonMarking a read counter and lastLink the last byte read.
 */
package app.main;

import media.ByteReader;
import media.LeafBox;
import media.SampleSizeReader;

import java.util.Arrays;

/**
 * Two unrelated uses share this class. Mode 0 is a chain of up to 20 cell indexes in an int array,
 * and mode 1 reads values from the ByteReader taken from a LeafBox.
 */
public final class XyChain implements SampleSizeReader {
    public final int mode;
    public final Object data;
    public int cellCount;
    public int firstMarking;
    public int commonMarking;
    public int lastLink;

    @Override
    public final int getFixedSampleSize() {
        return -1;
    }

    @Override
    public final int readNextSampleSize() {
        int sampleSize = this.firstMarking;
        Object source = this.data;
        // Widths 8 and 16 read a whole value each; any other width takes the 4-bit path.
        if (sampleSize == 8) {
            return ((ByteReader) source).readUnsignedByte();
        }
        if (sampleSize == 16) {
            return ((ByteReader) source).readUnsignedShort();
        }
        int index = this.commonMarking;
        this.commonMarking = index + 1;
        // Four-bit values: high nibble on even reads, low nibble of the same byte on odd reads
        if (index % 2 == 0) {
            int value = ((ByteReader) source).readUnsignedByte();
            this.lastLink = value;
            // E.g. byte 167 returns (167 & 240) >> 4 = 10 now and 167 & 15 = 7 on the next call.
            return (value & 240) >> 4;
        }
        return this.lastLink & 15;
    }

    public final boolean containsCell(int cell) {
        boolean found;
        int i = 0;
        boolean result = false;
        while (true) {
            int count = this.cellCount;
            Object cellList = this.data;
            // Only the first cellCount slots are scanned, so the 82 fillers never match; the loop
            // does not stop at the first hit.
            if (i >= count) {
                return result;
            }
            if (((int[]) cellList)[i] == cell) {
                found = true;
            } else {
                found = false;
            }
            result |= found;
            i++;
        }
    }

    public final void copyFrom(XyChain xyChain) {
        for (int i = 0; i < 20; i++) {
            ((int[]) this.data)[i] = ((int[]) xyChain.data)[i];
            this.cellCount = xyChain.cellCount;
            this.firstMarking = xyChain.firstMarking;
            this.commonMarking = xyChain.commonMarking;
            // lastLink becomes the source's last listed cell, so the source needs cellCount of at
            // least 1.
            this.lastLink = ((int[]) xyChain.data)[xyChain.cellCount - 1];
        }
    }

    @Override
    public final int getSampleCount() {
        return this.cellCount;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "XYChain{noOfCells=" + this.cellCount + ", firstMarking=" + this.firstMarking
                        + ", commonMarkingForNextLink=" + this.commonMarking + ", lastlink=" + this.lastLink
                        + ", cellList=" + Arrays.toString((int[]) this.data) + "}";
            default:
                return super.toString();
        }
    }

    public XyChain(int firstMarking, int commonMarking, int lastLink) {
        this.mode = 0;
        this.data = new int[20];
        ((int[]) this.data)[0] = lastLink;
        // Unused slots hold 82, past the last cell index
        for (int i = 1; i < 20; i++) {
            ((int[]) this.data)[i] = 82;
        }
        // The chain starts with lastLink as its only cell.
        this.cellCount = 1;
        this.firstMarking = firstMarking;
        this.commonMarking = commonMarking;
        this.lastLink = lastLink;
    }

    public XyChain(LeafBox box) {
        this.mode = 1;
        // Reading starts at offset 12; only the low 8 bits of the first unsigned int are kept as
        // the width, and commonMarking starts at 0, so the first 4-bit read takes a high nibble.
        this.data = box.data;
        ((ByteReader) this.data).setPosition(12);
        this.firstMarking = ((ByteReader) this.data).readUnsignedIntToInt() & 255;
        this.cellCount = ((ByteReader) this.data).readUnsignedIntToInt();
    }
}

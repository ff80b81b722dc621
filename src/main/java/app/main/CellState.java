/*
 * Models one cell of a 9-by-9 grid: value and fixedValue, where 9 means none, nine candidate flags
 * and the cell's row, column and box. The mode 1 constructor instead yields an empty holder whose
 * fields parseHeader fills from a packed 32-bit header word.
 */
package app.main;

import media.MpegAudioTables;

import java.io.Serializable;

public final class CellState {
    public Serializable candidates;
    public int value;
    public int fixedValue;
    public int cellIndex;
    public int row;
    public int column;
    public int box;

    public CellState(int value, int fixedValue, int cellIndex, int row, int column, int box, byte[] candidates) {
        this.value = value;
        this.fixedValue = fixedValue;
        this.cellIndex = cellIndex;
        this.row = row;
        this.column = column;
        this.box = box;
        // The candidate methods read an int array, so the flags are copied into one.
        int[] marks = new int[candidates.length];
        for (int i = 0; i < candidates.length; i++) {
            marks[i] = candidates[i];
        }
        this.candidates = marks;
    }

    public final boolean isUnset() {
        // A cell settled only through removeCandidate keeps value 9 but is no longer unset.
        return this.value == 9 && this.fixedValue == 9;
    }

    public final boolean hasCandidate(int digit) {
        // A decided cell reports no candidates even though setValue leaves one flag at 1.
        if (this.fixedValue < 9 || this.value < 9) {
            return false;
        }
        if (((int[]) this.candidates)[digit] != 0) {
            return true;
        }
        return false;
    }

    // Returns 0 if the digit was no candidate, 2 if only one candidate is left, else 1
    public final int removeCandidate(int digit) {
        Serializable serializable = this.candidates;
        int[] marks = (int[]) serializable;
        int previous = marks[digit];
        // Removing an absent candidate changes nothing and returns 0.
        if (previous == 0) {
            return 0;
        }
        marks[digit] = 0;
        int remaining = 0;
        int lastDigit = 9;
        // Counting stops at two flags; e.g. with flags for 2 and 5 set, removing 2 leaves
        // remaining 1 and lastDigit 5, so fixedValue becomes 5 and 2 is returned.
        for (int i = 0; i < 9 && remaining < 2; i++) {
            if (((int[]) this.candidates)[i] == 1) {
                remaining++;
                lastDigit = i;
            }
        }
        if (remaining == 1) {
            this.fixedValue = lastDigit;
            return 2;
        }
        return 1;
    }

    public final void copyFrom(CellState cellState) {
        this.value = cellState.value;
        this.fixedValue = cellState.fixedValue;
        int index = cellState.cellIndex;
        this.cellIndex = index;
        // Position is rebuilt from the index, not copied: index 40 gives row 4, column 4 and box 1
        // + 3 = 4.
        int rowIndex = index / 9;
        this.row = rowIndex;
        int columnIndex = index % 9;
        this.column = columnIndex;
        this.box = (rowIndex / 3) * 3;
        this.box = (columnIndex / 3) + ((rowIndex / 3) * 3);
        // Flags pass through hasCandidate, so a decided source copies as all zeros;
        // this.candidates must already be an int array of at least nine.
        for (int i = 0; i < 9; i++) {
            if (cellState.hasCandidate(i)) {
                ((int[]) this.candidates)[i] = 1;
            } else {
                ((int[]) this.candidates)[i] = 0;
            }
        }
    }

    public final void setValue(int digit) {
        this.value = digit;
        this.fixedValue = digit;
        for (int i = 0; i < 9; i++) {
            int[] marks = (int[]) this.candidates;
            if (i == digit) {
                marks[i] = 1;
            } else {
                marks[i] = 0;
            }
        }
    }

    // Unpacks a bit-packed header word into the fields; false if the word is not a valid header
    public final boolean parseHeader(int header) {
        int version;
        // The mask demands the top eleven bits all set, and a version field of 1 is rejected.
        if (((-2097152 & header) == -2097152) && (version = (header >>> 19) & 3) != 1) {
            int layer = (header >>> 17) & 3;
            if (layer != 0) {
                int bitrateIndex = (header >>> 12) & 15;
                // Rejecting 0 and 15 keeps tableIndex = bitrateIndex - 1 within 0 to 13.
                if (bitrateIndex != 0 && bitrateIndex != 15) {
                    // Bits 10-11; 3 is rejected, so the index into MpegAudioTables.SAMPLE_RATE_V1
                    // stays within 0 to 2.
                    int sampleRateIndex = (header >>> 10) & 3;
                    if (sampleRateIndex != 3) {
                        int tableIndex = bitrateIndex - 1;
                        // From here value holds the version, candidates a BITRATE_V1 row and
                        // cellIndex the sample rate.
                        this.value = version;
                        this.candidates = MpegAudioTables.BITRATE_V1[3 - layer];
                        int sampleRate = MpegAudioTables.SAMPLE_RATE_V1[sampleRateIndex];
                        this.cellIndex = sampleRate;
                        if (version == 2) {
                            sampleRate /= 2;
                            this.cellIndex = sampleRate;
                        } else if (version == 0) {
                            sampleRate /= 4;
                            this.cellIndex = sampleRate;
                        }
                        int padding = (header >>> 9) & 1;
                        // Layer 1 gives 1152 for version 3 and 576 otherwise, layer 2 gives 1152
                        // and layer 3 gives 384.
                        this.box = layer == 1 ? version != 3 ? 576 : 1152 : layer != 2 ? 384 : 1152;
                        if (layer == 3) {
                            int bitrate = version == 3 ? MpegAudioTables.BITRATE_V1_L1[tableIndex] : MpegAudioTables.BITRATE_V2_L1[tableIndex];
                            this.column = bitrate;
                            // Layer 3 divides bitrate times 12 by the rate and then multiplies by
                            // 4: bitrate 32000, rate 32000 and padding 1 give 13, then 52.
                            int slots = ((bitrate * 12) / sampleRate) + padding;
                            this.fixedValue = slots;
                            this.fixedValue = slots * 4;
                        } else if (version != 3) {
                            this.column = MpegAudioTables.BITRATE_V2[tableIndex];
                            if (layer == 1) {
                                this.fixedValue = ((this.column * 72) / sampleRate) + padding;
                            } else {
                                this.fixedValue = padding + ((this.column * 144) / sampleRate);
                            }
                        } else {
                            // Version 3 picks BITRATE_V1_L2 for layer 2 and BITRATE_V1_L3 for
                            // layer 1 and uses 144 for both: column 128000, rate 44100 and padding
                            // 0 give 417.
                            this.column = layer == 2 ? MpegAudioTables.BITRATE_V1_L2[tableIndex] : MpegAudioTables.BITRATE_V1_L3[tableIndex];
                            this.fixedValue = ((this.column * 144) / sampleRate) + padding;
                        }
                        // row is 1 when bits 6 and 7 are both set, else 2.
                        this.row = ((header >> 6) & 3) != 3 ? 2 : 1;
                        return true;
                    }
                }
            }
        }
        // Every field is written only after all checks pass, so a rejected word leaves the object
        // unchanged.
        return false;
    }

    public CellState(int mode) {
        switch (mode) {
            // Mode 1 leaves every field at its default and candidates null until parseHeader fills
            // them.
            case 1:
                return;
            default:
                this.candidates = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1};
                this.value = 9;
                this.fixedValue = 9;
                for (int i = 0; i < 9; i++) {
                    ((int[]) this.candidates)[i] = 1;
                }
                return;
        }
    }
}

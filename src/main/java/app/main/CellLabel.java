package app.main;

import support.MergedHelpers;

public final class CellLabel {
    public final int cellIndex;
    public final int number;
    public final int marked;

    public CellLabel(int cellIndex, int number, int marked) {
        this.cellIndex = cellIndex;
        this.number = number;
        this.marked = marked;
    }

    @Override
    public final String toString() {
        // number is zero-based and shown as number + 1. cellIndex 23 gives column 23 % 9 = 5, so
        // 'F' (65 + 5), and row 23 / 9 + 1 = 3.
        int number = this.number;
        int cellIndex = this.cellIndex;
        // Column as a letter and row as a number in brackets, then the digit and a Y/R suffix
        String str = MergedHelpers.newBuilder(MergedHelpers.newBuilder("(" + (char) ((cellIndex % 9) + 65)).append((cellIndex / 9) + 1).toString(), ")").append(number + 1).toString();
        // Only marked == 1 gives the Y suffix; 0, negatives and every other value give R.
        if (this.marked == 1) {
            return MergedHelpers.newBuilder(str).append("Y").toString();
        }
        return MergedHelpers.newBuilder(str).append("R").toString();
    }
}

/*
 * Keeps up to 20 cell numbers with start and last bounds, a count and a change flag, and tests
 * whether a cell lies within the bounds.
 */
package app.main;

public final class CellIndexList {
    public final int[] cells;
    public boolean changed;
    public int count;
    public int lastIndex;
    public int startIndex;

    public CellIndexList() {
        // Both bounds at -1 mark an empty list, so contains returns false at once.
        this.startIndex = -1;
        this.lastIndex = -1;
        this.count = 0;
        this.cells = new int[20];
        for (int i = 0; i < 20; i++) {
            this.cells[i] = 0;
        }
        this.changed = false;
    }

    public final boolean contains(int cell) {
        boolean found;
        int i = 0;
        boolean result = false;
        while (true) {
            int last = this.lastIndex;
            int[] cellList = this.cells;
            // Scanning includes lastIndex and runs to the end even after a match.
            if (i > last) {
                return result;
            }
            if (cellList[i] == cell) {
                found = true;
            } else {
                found = false;
            }
            result |= found;
            i++;
        }
    }
}

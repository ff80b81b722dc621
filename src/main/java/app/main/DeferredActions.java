/*
 * Runs one of two deferred jobs chosen by kind: kind 14 starts a new Timer for a delayed task, and
 * kind 15 solves the board of the MainActivity reached through a ButtonClickListener target. solve
 * copies the givens into a grid of CellState objects. It rejects an empty board or clashing
 * givens, then propagates every given with place. countSolutions then backtracks on copies of the
 * grid and stops after three solutions. Each outcome reaches the screen only as a runnable posted
 * through an ActivityHolder, and the activity's solving and busy flags stay raised for the whole
 * run.
 */
package app.main;

import com.teldarel.stepsudokusolver.MainActivity;
import solver.ActivityHolder;

/**
 * Kind picks the work and target is what it works on.
 */
public final class DeferredActions implements Runnable {
    /**
     * Selects the branch in run: 14 and 15 do work, and any other value makes run return at once.
     */
    public final int kind;
    /**
     * Cast according to kind; for kind 15 it must be a ButtonClickListener, or run throws
     * ClassCastException.
     */
    public final Object target;

    public DeferredActions(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
                // target is the PurchaseCallback of a paid purchase: the purchase dialog closes after 5 s.
                new java.util.Timer().schedule(new DelayedDismissTask(0, this), 5000L);
                return;
            case 15:
                solve((ButtonClickListener) this.target);
                return;
            // Unknown kinds are ignored, so constructing this with a wrong kind does nothing when
            // run.
            default:
                return;
        }
    }

    /**
     * Solve: counts the solutions of the givens, up to 3, with CellState copies, and shows a unique
     * one in the unsolved cells.
     */
    private void solve(ButtonClickListener listener) {
        MainActivity activity = listener.activity;
        ActivityHolder holder = new ActivityHolder(activity);
        // The flags are set before the try so that the finally block clears them on every exit,
        // including the early returns and any exception.
        activity.solving = true;
        activity.busy = true;
        try {
            // Each cell gets a fresh CellState, so the search never shares state with the
            // activity's views.
            CellState[] grid = new CellState[81];
            int givens = 0;
            for (int i = 0; i < 81; i++) {
                grid[i] = new CellState(0);
                grid[i].cellIndex = i;
                grid[i].row = i / 9;
                grid[i].column = i % 9;
                // Band times 3 plus stack gives the box; for i = 40 (row 4, column 4), 40 / 27 = 1
                // gives 3, and 40 % 9 / 3 = 1 gives box 4.
                grid[i].box = i / 27 * 3 + i % 9 / 3;
                // Only status 1 cells are treated as givens. setValue here does not touch the
                // peers; place does that in the loop after the clash check.
                if (activity.cells[i].getStatus() == 1) {
                    grid[i].setValue(activity.cells[i].getValue());
                    givens++;
                }
            }
            // A board with no givens posts status 1 and stops before any search.
            if (givens == 0) {
                holder.post(new StatusTextUpdater(holder, 1));
                return;
            }
            // Each pair is compared once, because j starts after i. The value < 9 test skips unset
            // cells, so two empty cells never count as a clash.
            for (int i = 0; i < 81; i++) {
                for (int j = i + 1; j < 81; j++) {
                    if (grid[i].value < 9 && grid[i].value == grid[j].value && activity.cells[i].sharesUnitWith(activity.cells[j])) {
                        // Values run 0-8, so the message adds 1 to show the digit the user
                        // entered.
                        holder.post(new ErrorDialogRunnable(holder, "The givens " + activity.cells[i].getCellName() + " and "
                                + activity.cells[j].getCellName() + " share a unit and both hold " + (grid[i].value + 1) + ".", 0));
                        return;
                    }
                }
            }
            holder.post(new StatusTextUpdater(holder, 2));
            int[] solution = new int[81];
            boolean consistent = true;
            // The loop stops at the first clash, so consistent ends false as soon as one given
            // cannot be placed.
            for (int i = 0; i < 81 && consistent; i++) {
                consistent = grid[i].value == 9 || place(grid, i, grid[i].value);
            }
            // A clash during propagation gives 0 without searching, which leads to the no-solution
            // dialog below.
            int count = consistent ? countSolutions(grid, 0, solution) : 0;
            // The count is stored before the branches, so the activity holds it even when an error
            // is shown.
            activity.solutionCount = count;
            if (count == 0) {
                holder.post(new ErrorDialogRunnable(holder, "These givens have no solution. Please check the entered digits.", 1));
                return;
            }
            if (count > 1) {
                // countSolutions stops at 3, so count > 2 means at least three solutions (status
                // 6), and count 2 means exactly two (status 9).
                holder.post(new StatusTextUpdater(holder, count > 2 ? 6 : 9));
                return;
            }
            holder.post(new StatusTextUpdater(holder, 7));
            // Only status 3 cells receive the solution digit, but every cell is refreshed so the
            // whole grid redraws.
            for (int i = 0; i < 81; i++) {
                if (activity.cells[i].getStatus() == 3) {
                    activity.cells[i].setAnswerNo(solution[i]);
                    activity.cells[i].promoteAnswer();
                }
                holder.post(new CellRefresher(holder, i, 1));
            }
            holder.post(new StatusTextUpdater(holder, 4));
            holder.post(new StatusTextUpdater(holder, 5));
        } finally {
            activity.busy = false;
            activity.solving = false;
        }
    }

    /** Sets digit at index and removes it from the peers, placing their singles; false on a clash. */
    private static boolean place(CellState[] grid, int index, int digit) {
        // Returns false on a clash; the grid may then be left partly changed, which is harmless
        // because the caller discards it.
        CellState placed = grid[index];
        placed.setValue(digit);
        for (CellState cell : grid) {
            // Skips the cell itself and every cell that shares none of row, column and box with
            // it, so only the 20 peers are visited.
            if (cell == placed || cell.row != placed.row && cell.column != placed.column && cell.box != placed.box) {
                continue;
            }
            if (cell.value == digit) {
                return false;
            }
            // Only unset peers (value 9) lose the digit. A removeCandidate result of 2 places that
            // peer's fixedValue recursively, and a clash found deep in the recursion returns false
            // all the way up.
            if (cell.value == 9 && cell.removeCandidate(digit) == 2 && !place(grid, cell.cellIndex, cell.fixedValue)) {
                return false;
            }
        }
        return true;
    }

    /** Backtracks on the unset cell with the fewest candidates; stops counting at 3. */
    private static int countSolutions(CellState[] grid, int found, int[] solution) {
        // fewest starts at 10, above the largest possible count of 9, so the first unset cell
        // always wins at first.
        int best = -1, fewest = 10;
        for (CellState cell : grid) {
            int count = 0;
            for (int d = 0; d < 9; d++) {
                count += cell.hasCandidate(d) ? 1 : 0;
            }
            // The test is strict, so a tie keeps the lowest index. A cell with no candidates is
            // picked first, and the digit loop then finds nothing, so a dead end returns found
            // unchanged.
            if (cell.value == 9 && count < fewest) {
                fewest = count;
                best = cell.cellIndex;
            }
        }
        // No unset cell means a full solution. Only the first solution is written, because the
        // loop runs only while found is 0; a second one just raises found from 1 to 2.
        if (best < 0) {
            for (int i = 0; i < 81 && found == 0; i++) {
                solution[i] = grid[i].value;
            }
            return found + 1;
        }
        // Once three solutions are found, no further digits are tried, which caps the work for
        // puzzles with many solutions.
        for (int d = 0; d < 9 && found < 3; d++) {
            if (!grid[best].hasCandidate(d)) {
                continue;
            }
            // Each branch works on its own copy, so a failed place cannot corrupt the grid used
            // for the next digit.
            CellState[] copy = new CellState[81];
            for (int i = 0; i < 81; i++) {
                copy[i] = new CellState(0);
                copy[i].copyFrom(grid[i]);
            }
            if (place(copy, best, d)) {
                // found is threaded through the recursion, so the count keeps growing across
                // branches and depths.
                found = countSolutions(copy, found, solution);
            }
        }
        return found;
    }
}

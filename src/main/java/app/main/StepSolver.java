/*
 * Finds and applies one solving step. nextStep loads candidate bit masks, clears the previous
 * step's display, and asks find for each selected algorithm in index order. The first algorithm
 * that succeeds leaves its result in the shared fields elims, marks, placeCell, placeDigit and
 * text. nextStep then applies that result to the cells, stores the states before and after in
 * stepsDatabase, and appends a line to stepLog. Every algorithm builds its result through the same
 * helpers elim, mark, place and done. find resets the shared fields before each attempt, so one
 * algorithm's leftovers never reach the next.
 */
package app.main;

import android.view.View;

import com.teldarel.stepsudokusolver.MainActivity;
import com.teldarel.stepsudokusolver.R;
import com.teldarel.stepsudokusolver.SingleCellView;
import content.ContextColors;
import solver.ActivityHolder;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Kind 17 is the solver's next step, started on its own thread by listener (the
 * ButtonClickListener of the step button, with view its button). It tries the chosen algorithms in list order and applies the first step
 * found. Candidates are bit masks, bit d for digit d (0-8); solved cells have none.
 */
public final class StepSolver implements Runnable {
    /** Rows 0-8, columns 9-17 and boxes 18-26, nine cell indexes each. */
    public static final int[][] UNITS = new int[27][9];

    static {
        // Box positions run row by row inside the box; for i = 4, k = 5: (3 + 1) * 9 + 3 + 2 = 41,
        // the middle-right cell of box 5 (row 4, column 5).
        for (int i = 0; i < 9; i++) {
            for (int k = 0; k < 9; k++) {
                UNITS[i][k] = i * 9 + k;
                UNITS[9 + i][k] = k * 9 + i;
                UNITS[18 + i][k] = (i / 3 * 3 + k / 3) * 9 + i % 3 * 3 + k % 3;
            }
        }
    }

    public final ButtonClickListener listener;
    public final int kind;
    public final View view;

    /**
     * activity and cells are null until load runs, so the helpers can only be used after load.
     */
    public MainActivity activity;
    public SingleCellView[] cells;
    /**
     * Snapshot of the candidates taken by load. The algorithms never update it during a search,
     * although some tests read counts from cells instead.
     */
    public final int[] masks = new int[81];
    /** Found step: eliminations {cell, digit}, marks {cell, digit or -1 for the cell, colour id}. */
    public final ArrayList<int[]> elims = new ArrayList<>();
    public final ArrayList<int[]> marks = new ArrayList<>();
    /**
     * placeCell -1 means the step places nothing; find resets it before each algorithm.
     */
    public int placeCell = -1, placeDigit;
    public String text;

    public StepSolver(ButtonClickListener listener, int kind, View view) {
        this.listener = listener;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 17:
                nextStep();
                return;
            default:
                return;
        }
    }

    public final void nextStep() {
        // load runs first because every later line reads activity and cells.
        load(listener.activity);
        ActivityHolder holder = new ActivityHolder(activity);
        activity.stepInProgress = true;
        activity.busy = true;
        try {
            // With no algorithm selected, status 0 is posted and the finally block still clears
            // both flags.
            if (activity.selectedAlgorithmCount == 0) {
                holder.post(new StatusTextUpdater(holder, 0));
                return;
            }
            // The last step's crossed-out candidates and highlights go, and candidates are drawn.
            for (SingleCellView cell : cells) {
                cell.commitCandidates();
                cell.clearHighlight();
                cell.setViewType(false);
            }
            int found = -1;
            // Slots 0-20 are tried in order and the loop stops at the first hit, so lower indexes
            // win. Slot 20 reaches uniqueRectangle through the default branch of find.
            for (int a = 0; a < 21 && found < 0; a++) {
                if (activity.selectedAlgorithms[a] && find(a)) {
                    found = a;
                }
            }
            if (found >= 0) {
                // The state is saved before the changes and again after them, so the steps
                // database holds both sides of the step.
                int[][] before = activity.saveState();
                for (int[] e : elims) {
                    cells[e[0]].eliminateCandidate(e[1], false);
                }
                if (placeCell >= 0) {
                    cells[placeCell].setAnswerNo(placeDigit);
                    cells[placeCell].promoteAnswer();
                    activity.updateCell(placeCell);
                }
                // k[1] < 0 marks the whole cell, which only place produces. Any other entry
                // highlights one candidate. k[2] is a colour resource id, resolved to a colour
                // here.
                for (int[] k : marks) {
                    int color = ContextColors.getColor(activity, k[2]);
                    if (k[1] < 0) {
                        cells[k[0]].setHighlightCellColor(color);
                    } else {
                        cells[k[0]].highlightHelp(color, k[1]);
                    }
                }
                activity.stepsDatabase.addStep(-1, before, activity.saveState());
                activity.stepLog = activity.stepLog + MainActivity.algorithmNames[found] + ": " + text + "\n";
            }
            // Every cell is refreshed even when no step was found, because the loop above already
            // cleared the previous highlights.
            for (int i = 0; i < 81; i++) {
                holder.post(new CellRefresher(holder, i, 0));
            }
            if (found < 0) {
                // The return skips the log update, so a failed search adds nothing to stepLog.
                holder.post(new NoStepHandler(this));
                return;
            }
            holder.post(() -> {
                activity.stepLogView.setText(activity.stepLog);
                activity.refreshGrid(0);
                activity.refreshControls();
            });
            // The board counts as solved when no cell still has status 3.
            boolean solved = true;
            for (SingleCellView cell : cells) {
                solved &= cell.getStatus() != 3;
            }
            if (solved) {
                holder.post(new StatusTextUpdater(holder, 8));
            }
        } finally {
            activity.busy = false;
            activity.stepInProgress = false;
        }
    }

    /** Reads the candidates of the activity's unsolved cells into masks. */
    public final void load(MainActivity activity) {
        this.activity = activity;
        cells = activity.cells;
        // Each digit d sets bit d, so a cell with candidates 1 and 3 (d 0 and 2) gets mask 5, and
        // a cell with no candidates gets 0.
        for (int i = 0; i < 81; i++) {
            masks[i] = 0;
            for (int d = 0; d < 9; d++) {
                if (cells[i].isCandidate(d)) {
                    masks[i] |= 1 << d;
                }
            }
        }
    }

    /** Looks for a step of one algorithm (its index in algorithmNames); true when one is found. */
    public final boolean find(int algorithm) {
        // The shared result is cleared before each attempt. A failed algorithm leaves no
        // eliminations, and done already drops its marks.
        elims.clear();
        marks.clear();
        placeCell = -1;
        switch (algorithm) {
            case 0:
                return nakedSingle();
            case 1:
                return hiddenSingle();
            case 2:
            case 3:
            case 4:
                // Indexes 2-4 are naked subsets of size 2-4, and 5-7 map to hidden subsets of size
                // 2-4 by subtracting 3.
                return subset(algorithm, true);
            case 5:
            case 6:
            case 7:
                return subset(algorithm - 3, false);
            case 8:
                return pointing();
            case 9:
                return boxLine();
            case 10:
            case 11:
            case 12:
                // Indexes 10-12 map to fish sizes 2-4: X-Wing, Swordfish and Jellyfish.
                return fish(algorithm - 8);
            case 13:
                return xyWing();
            case 14:
                return xyzWing();
            case 15:
                return colouring();
            case 16:
                return xyChain();
            case 17:
                return skyscraper();
            case 18:
                return kite();
            case 19:
                return wWing();
            default:
                return uniqueRectangle();
        }
    }

    // ---- helpers ----

    public final boolean has(int c, int d) {
        // Tests bit d of the cell's mask, so it reflects the snapshot taken by load, not later
        // changes.
        return (masks[c] >> d & 1) != 0;
    }

    public final boolean sees(int a, int b) {
        // A cell never sees itself, so the eliminations around a pattern can never remove a
        // candidate from the pattern's own anchor cells.
        return a != b && cells[a].sharesUnitWith(cells[b]);
    }

    /** Positions 0-8 within unit u that hold candidate d. */
    public final int pos(int u, int d) {
        // If row 0 holds d in columns 1 and 7, the result is bit 1 plus bit 7, which is 130.
        int p = 0;
        for (int k = 0; k < 9; k++) {
            if (has(UNITS[u][k], d)) {
                p |= 1 << k;
            }
        }
        return p;
    }

    public final void elim(int c, int d) {
        // Only candidates present in the snapshot are removed. A repeated pair is ignored, so each
        // elimination is listed and marked red once.
        if (!has(c, d)) {
            return;
        }
        for (int[] e : elims) {
            if (e[0] == c && e[1] == d) {
                return;
            }
        }
        elims.add(new int[]{c, d});
        marks.add(new int[]{c, d, R.color.colorHelpRed});
    }

    /** Marks the candidates of mask in cell c with a colour. */
    public final void mark(int c, int mask, int color) {
        // One mark entry is added per digit in the mask; a mask of 0 adds nothing.
        for (int d = 0; d < 9; d++) {
            if ((mask >> d & 1) != 0) {
                marks.add(new int[]{c, d, color});
            }
        }
    }

    /**
     * A placement adds no elimination and does not call done, so the text is built here, and the
     * whole cell is highlighted with the -1 digit.
     */
    public final void place(int c, int d, String why) {
        placeCell = c;
        placeDigit = d;
        marks.add(new int[]{c, -1, R.color.colorHighlightCell});
        text = cells[c].getCellName() + " = " + (d + 1) + why;
    }

    /** The step stands only if it removes something. */
    public final boolean done(String pattern) {
        // Clearing the marks here keeps a pattern that removes nothing from leaking its colours
        // into the next pattern tried.
        if (elims.isEmpty()) {
            marks.clear();
            return false;
        }
        StringBuilder removed = new StringBuilder(pattern).append(" removes");
        // Eliminations are grouped by digit in ascending order, so eliminations of 3 from two
        // cells and 6 from one give " removes 3 from <cell> <cell>; 6 from <cell>;".
        for (int d = 0; d < 9; d++) {
            String from = "";
            for (int[] e : elims) {
                if (e[1] == d) {
                    from = from + " " + cells[e[0]].getCellName();
                }
            }
            if (!from.isEmpty()) {
                removed.append(' ').append(d + 1).append(" from").append(from).append(';');
            }
        }
        // Drops the final ';'. Reaching this line needs at least one elimination, so the text
        // always ends with one.
        text = removed.substring(0, removed.length() - 1);
        return true;
    }

    public final String names(int... list) {
        StringBuilder b = new StringBuilder();
        for (int c : list) {
            b.append(b.length() == 0 ? "" : " ").append(cells[c].getCellName());
        }
        return b.toString();
    }

    /**
     * A mask of 5 gives "{1,3}", and 0 gives "{}".
     */
    public static String digits(int mask) {
        StringBuilder b = new StringBuilder("{");
        for (int d = 0; d < 9; d++) {
            if ((mask >> d & 1) != 0) {
                b.append(b.length() == 1 ? "" : ",").append(d + 1);
            }
        }
        return b.append('}').toString();
    }

    public static String unitName(int u) {
        // Unit 0 is "row 1", unit 9 is "column A", and unit 18 is "box 1".
        return u < 9 ? "row " + (u + 1) : u < 18 ? "column " + (char) ('A' + u - 9) : "box " + (u - 17);
    }

    /** The cells of unit u at the positions of mask. */
    public static int[] at(int u, int mask) {
        // For unit 0 and mask 130, the result is cells 1 and 7, in position order.
        int[] list = new int[Integer.bitCount(mask)];
        for (int k = 0, n = 0; k < 9; k++) {
            if ((mask >> k & 1) != 0) {
                list[n++] = UNITS[u][k];
            }
        }
        return list;
    }

    // ---- the algorithms ----

    public final boolean nakedSingle() {
        for (int c = 0; c < 81; c++) {
            // The count comes from the cell view, while the digit comes from the lowest set bit of
            // the snapshot mask.
            if (cells[c].countCandidates() == 1) {
                place(c, Integer.numberOfTrailingZeros(masks[c]), " (its only candidate)");
                return true;
            }
        }
        return false;
    }

    public final boolean hiddenSingle() {
        for (int u = 0; u < 27; u++) {
            for (int d = 0; d < 9; d++) {
                // Units are scanned rows first, then columns, then boxes, so a single found in a
                // row is reported with that row.
                int p = pos(u, d);
                if (Integer.bitCount(p) == 1) {
                    place(at(u, p)[0], d, " (only place for " + (d + 1) + " in " + unitName(u) + ")");
                    return true;
                }
            }
        }
        return false;
    }

    /** Naked subsets: n cells of a unit holding n digits. Hidden: n digits of a unit in n cells. */
    public final boolean subset(int n, boolean naked) {
        for (int u = 0; u < 27; u++) {
            int[] p = new int[9];
            for (int d = 0; d < 9; d++) {
                // Naked mode keeps, per position, the cell's digit mask. Hidden mode keeps, per
                // digit, the mask of positions holding it.
                p[d] = naked ? masks[UNITS[u][d]] : pos(u, d);
            }
            // s picks n positions (naked) or n digits (hidden); union is what they cover.
            for (int s = 0; s < 512; s++) {
                if (Integer.bitCount(s) != n) {
                    continue;
                }
                int union = 0;
                boolean ok = true;
                for (int k = 0; k < 9; k++) {
                    if ((s >> k & 1) != 0) {
                        int count = Integer.bitCount(p[k]);
                        // Each chosen entry must have 2 to n bits. This rules out solved cells (0
                        // bits) and singles, which the single algorithms cover.
                        ok &= count >= 2 && count <= n;
                        union |= p[k];
                    }
                }
                // For a naked pair, positions 0 and 3 both holding {2,5} give a union of 2 bits,
                // which equals n = 2, so the pair is kept.
                if (!ok || Integer.bitCount(union) != n) {
                    continue;
                }
                int inside = naked ? s : union;
                int kept = naked ? union : s;
                // Naked: the other cells lose the digits. Hidden: the cells lose the other digits.
                for (int k = 0; k < 9; k++) {
                    for (int d = 0; d < 9; d++) {
                        // Naked: cells outside the chosen positions lose the kept digits. Hidden:
                        // the chosen cells lose every digit outside the chosen ones.
                        if (((inside >> k & 1) != 0) != naked && ((kept >> d & 1) != 0) == naked) {
                            elim(UNITS[u][k], d);
                        }
                    }
                }
                int[] list = at(u, inside);
                for (int c : list) {
                    mark(c, masks[c] & kept, R.color.colorHelpGreen);
                }
                String what = naked ? names(list) + " hold only " + digits(kept) : digits(kept) + " only in " + names(list);
                // When nothing is removed, done returns false and the search moves on to the next
                // subset.
                if (done(what + " in " + unitName(u))) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean pointing() {
        for (int b = 0; b < 9; b++) {
            for (int d = 0; d < 9; d++) {
                int p = pos(18 + b, d);
                int n = Integer.bitCount(p);
                // The digit must occupy 2 or 3 cells of the box, because a box meets any row or
                // column in at most three cells.
                if (n < 2 || n > 3) {
                    continue;
                }
                int rows = 0, columns = 0;
                int[] list = at(18 + b, p);
                for (int c : list) {
                    rows |= 1 << c / 9;
                    columns |= 1 << c % 9;
                }
                // A row is preferred when all cells lie in one row; otherwise a single shared
                // column is used, and -1 skips the box.
                int line = Integer.bitCount(rows) == 1 ? list[0] / 9 : Integer.bitCount(columns) == 1 ? 9 + list[0] % 9 : -1;
                if (line < 0) {
                    continue;
                }
                for (int c : UNITS[line]) {
                    // Only cells of the line outside box b lose the digit.
                    if (cells[c].getSquare() != b) {
                        elim(c, d);
                    }
                }
                for (int c : list) {
                    mark(c, 1 << d, R.color.colorHelpGreen);
                }
                if (done((d + 1) + " of box " + (b + 1) + " only in " + unitName(line) + " (" + names(list) + ")")) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean boxLine() {
        // Only rows and columns (units 0-17) are bases here; boxes as bases are handled by
        // pointing.
        for (int u = 0; u < 18; u++) {
            for (int d = 0; d < 9; d++) {
                int p = pos(u, d);
                if (Integer.bitCount(p) < 2) {
                    continue;
                }
                int[] list = at(u, p);
                int boxes = 0;
                for (int c : list) {
                    boxes |= 1 << cells[c].getSquare();
                }
                if (Integer.bitCount(boxes) != 1) {
                    continue;
                }
                for (int c : UNITS[18 + cells[list[0]].getSquare()]) {
                    // This works out the line index of box cell c in u's orientation; cells off
                    // line u lose the digit.
                    if ((u < 9 ? c / 9 : 9 + c % 9) != u) {
                        elim(c, d);
                    }
                }
                for (int c : list) {
                    mark(c, 1 << d, R.color.colorHelpGreen);
                }
                if (done((d + 1) + " of " + unitName(u) + " only in box " + (cells[list[0]].getSquare() + 1) + " (" + names(list) + ")")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** X-Wing (n 2), Swordfish (3), Jellyfish (4): n base lines whose digit d lies in n cover lines. */
    public final boolean fish(int n) {
        for (int d = 0; d < 9; d++) {
            // Orientation 0 takes rows as base lines and columns 9 + j as covers; orientation 1
            // swaps them, so 9 - orient * 9 + j names the cover line.
            for (int orient = 0; orient < 2; orient++) {
                int[] p = new int[9];
                for (int i = 0; i < 9; i++) {
                    p[i] = pos(orient * 9 + i, d);
                }
                for (int s = 0; s < 512; s++) {
                    if (Integer.bitCount(s) != n) {
                        continue;
                    }
                    int union = 0;
                    boolean ok = true;
                    String base = "", cover = "";
                    for (int i = 0; i < 9; i++) {
                        if ((s >> i & 1) != 0) {
                            // Each base line must hold d between 2 and n times, and their union
                            // must span exactly n cover lines.
                            ok &= Integer.bitCount(p[i]) >= 2 && Integer.bitCount(p[i]) <= n;
                            union |= p[i];
                        }
                    }
                    if (!ok || Integer.bitCount(union) != n) {
                        continue;
                    }
                    for (int j = 0; j < 9; j++) {
                        if ((union >> j & 1) != 0) {
                            cover = cover + (cover.isEmpty() ? " " : ", ") + unitName(9 - orient * 9 + j);
                            for (int k = 0; k < 9; k++) {
                                if ((s >> k & 1) == 0) {
                                    // Cells of a cover line outside the base lines lose d. For
                                    // example, rows 2 and 6 holding d only in columns C and H
                                    // clear d from the rest of columns C and H.
                                    elim(UNITS[9 - orient * 9 + j][k], d);
                                }
                            }
                        }
                        if ((s >> j & 1) != 0) {
                            base = base + (base.isEmpty() ? " " : ", ") + unitName(orient * 9 + j);
                            for (int c : at(orient * 9 + j, p[j])) {
                                mark(c, 1 << d, R.color.colorHelpGreen);
                            }
                        }
                    }
                    if (done((d + 1) + " in" + base + " and" + cover)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean xyWing() {
        for (int p = 0; p < 81; p++) {
            if (cells[p].countCandidates() != 2) {
                continue;
            }
            for (int a = 0; a < 81; a++) {
                // Pincer a must see the pivot, hold two digits, and share exactly one of them with
                // it, since the union has 3 digits.
                if (!sees(p, a) || cells[a].countCandidates() != 2 || cells[a].countUnionCandidates(cells[p]) != 3) {
                    continue;
                }
                for (int b = a + 1; b < 81; b++) {
                    if (!sees(p, b) || cells[b].countCandidates() != 2 || cells[b].countUnionCandidates(cells[p]) != 3
                            || (masks[a] & masks[p]) == (masks[b] & masks[p]) || (masks[a] & ~masks[p]) != (masks[b] & ~masks[p])) {
                        continue;
                    }
                    int z = Integer.numberOfTrailingZeros(masks[a] & ~masks[p]);
                    for (int c = 0; c < 81; c++) {
                        // The pivot is excluded because it does not hold z. Any other cell seeing
                        // both pincers loses z.
                        if (c != p && sees(c, a) && sees(c, b)) {
                            elim(c, z);
                        }
                    }
                    mark(p, masks[p], R.color.colorHelpGreen);
                    mark(a, masks[a] & masks[p], R.color.colorHelpGreen);
                    mark(b, masks[b] & masks[p], R.color.colorHelpGreen);
                    mark(a, 1 << z, R.color.colorHelpYellow);
                    mark(b, 1 << z, R.color.colorHelpYellow);
                    if (done("pivot " + names(p) + digits(masks[p]) + ", pincers " + names(a) + digits(masks[a]) + " " + names(b) + digits(masks[b]))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean xyzWing() {
        for (int p = 0; p < 81; p++) {
            if (cells[p].countCandidates() != 3) {
                continue;
            }
            for (int a = 0; a < 81; a++) {
                // Each pincer's two digits must both lie in the three-digit pivot, and the pincers
                // must differ.
                if (!sees(p, a) || cells[a].countCandidates() != 2 || cells[a].countCommonCandidates(cells[p]) != 2) {
                    continue;
                }
                for (int b = a + 1; b < 81; b++) {
                    if (!sees(p, b) || cells[b].countCandidates() != 2 || cells[b].countCommonCandidates(cells[p]) != 2 || masks[a] == masks[b]) {
                        continue;
                    }
                    // Two different pairs from the same three digits share exactly one; pivot
                    // {1,2,3}, a {1,3} and b {2,3} give z = 3.
                    int z = Integer.numberOfTrailingZeros(masks[a] & masks[b]);
                    for (int c = 0; c < 81; c++) {
                        // Only cells seeing all three cells lose z, since z must be in one of
                        // them.
                        if (sees(c, p) && sees(c, a) && sees(c, b)) {
                            elim(c, z);
                        }
                    }
                    mark(p, masks[p] & ~(1 << z), R.color.colorHelpGreen);
                    mark(a, masks[a] & ~(1 << z), R.color.colorHelpGreen);
                    mark(b, masks[b] & ~(1 << z), R.color.colorHelpGreen);
                    for (int c : new int[]{p, a, b}) {
                        mark(c, 1 << z, R.color.colorHelpYellow);
                    }
                    if (done("pivot " + names(p) + digits(masks[p]) + ", pincers " + names(a) + digits(masks[a]) + " " + names(b) + digits(masks[b]))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Chains of conjugate pairs of one digit, coloured alternately (EntryHolder rc 1 and 2). A
     * colour seeing itself is false; a cell seeing both colours loses the digit.
     */
    public final boolean colouring() {
        for (int d = 0; d < 9; d++) {
            // seen is kept across the start cells of one digit, so each connected chain is built
            // only once.
            boolean[] seen = new boolean[81];
            for (int start = 0; start < 81; start++) {
                if (seen[start] || !has(start, d)) {
                    continue;
                }
                EntryHolder chain = new EntryHolder(start, d);
                int[] colour = new int[81];
                colour[start] = 1;
                seen[start] = true;
                ArrayDeque<Integer> queue = new ArrayDeque<>();
                queue.add(start);
                while (!queue.isEmpty()) {
                    int x = queue.poll();
                    // x's row, column and box. Only units holding d exactly twice give a conjugate
                    // link.
                    for (int u : new int[]{x / 9, 9 + x % 9, 18 + cells[x].getSquare()}) {
                        int p = pos(u, d);
                        if (Integer.bitCount(p) != 2) {
                            continue;
                        }
                        for (int y : at(u, p)) {
                            // Only cells not yet in the chain are coloured. The partner gets
                            // colour 3 - colour[x], so the colours alternate 1, 2, 1 along each
                            // link.
                            if (!chain.containsCell(y)) {
                                colour[y] = 3 - colour[x];
                                seen[y] = true;
                                chain.addLabel(y, d, colour[y]);
                                queue.add(y);
                            }
                        }
                    }
                }
                // Chains with fewer than three labels are skipped.
                if (chain.labelCount() < 3) {
                    continue;
                }
                String rule = null;
                // The first colour with two of its cells in one unit loses d from all of its
                // cells; the other colour is then tested only if that one gave no rule.
                for (int k = 1; k <= 2 && rule == null; k++) {
                    for (CellLabel a : chain.getLabels(k)) {
                        for (CellLabel b : chain.getLabels(k)) {
                            if (rule == null && sees(a.cellIndex, b.cellIndex)) {
                                rule = " has colour " + (k == 1 ? "Y" : "R") + " twice in a unit";
                                for (CellLabel c : chain.getLabels(k)) {
                                    elim(c.cellIndex, d);
                                }
                            }
                        }
                    }
                }
                if (rule == null) {
                    rule = " traps cells seeing both colours";
                    for (int c = 0; c < 81; c++) {
                        // Only cells outside the chain that see at least one cell of each colour
                        // lose d.
                        if (!chain.containsCell(c) && seesColour(chain, c, 1) && seesColour(chain, c, 2)) {
                            elim(c, d);
                        }
                    }
                }
                for (int k = 1; k <= 2; k++) {
                    for (CellLabel a : chain.getLabels(k)) {
                        mark(a.cellIndex, 1 << d, k == 1 ? R.color.colorHelpYellow : R.color.colorHelpRed);
                    }
                }
                if (done("chain " + chain.toString().trim().replace('\n', ' ') + rule)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean seesColour(EntryHolder chain, int c, int rc) {
        for (CellLabel label : chain.getLabels(rc)) {
            if (sees(c, label.cellIndex)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chains of bivalue cells (XyChain: firstMarking the end digit z, commonMarking the digit true
     * in the last cell when z is false in the first). Ending on z, one end holds z.
     */
    public final boolean xyChain() {
        for (int a = 0; a < 81; a++) {
            if (cells[a].countCandidates() != 2) {
                continue;
            }
            for (int z = 0; z < 9; z++) {
                if (!has(a, z)) {
                    continue;
                }
                boolean[][] visited = new boolean[81][9];
                ArrayDeque<XyChain> queue = new ArrayDeque<>();
                // The chain starts at a with end digit z. Its first outgoing digit is a's other
                // candidate, so a {1,2} with z = 1 starts with 2.
                queue.add(new XyChain(z, Integer.numberOfTrailingZeros(masks[a] & ~(1 << z)), a));
                while (!queue.isEmpty()) {
                    XyChain chain = queue.poll();
                    int last = chain.lastLink, t = chain.commonMarking;
                    // The chain is eliminating once it has three cells and its outgoing digit is
                    // back to z. For example, a {1,2}, then {2,5}, then {5,1} ends on 1.
                    if (chain.cellCount >= 3 && t == z) {
                        for (int c = 0; c < 81; c++) {
                            // Cells seeing both ends lose z; sees already excludes a, and last is
                            // excluded here.
                            if (c != last && sees(c, a) && sees(c, last)) {
                                elim(c, z);
                            }
                        }
                        if (!elims.isEmpty()) {
                            String path = "";
                            for (int i = 0; i < chain.cellCount; i++) {
                                int c = ((int[]) chain.data)[i];
                                path = path + (i == 0 ? "" : "-") + names(c) + digits(masks[c]);
                                mark(c, masks[c], R.color.colorHelpBlue);
                            }
                            mark(a, 1 << z, R.color.colorHelpGreen);
                            mark(last, 1 << z, R.color.colorHelpGreen);
                            return done("chain " + path);
                        }
                    }
                    // Chains are capped at 20 cells, so the search ends even on a board with many
                    // bivalue cells.
                    if (chain.cellCount == 20) {
                        continue;
                    }
                    for (int c = 0; c < 81; c++) {
                        // The next cell must hold two digits including the outgoing digit t, see
                        // the last cell, and not already be in the chain; its other digit becomes
                        // the new outgoing digit.
                        if (cells[c].countCandidates() == 2 && has(c, t) && sees(last, c) && !chain.containsCell(c)) {
                            int next = Integer.numberOfTrailingZeros(masks[c] & ~(1 << t));
                            // visited is keyed by cell and outgoing digit for this start and z, so
                            // each pair is queued at most once.
                            if (!visited[c][next]) {
                                visited[c][next] = true;
                                XyChain longer = new XyChain(z, next, c);
                                longer.copyFrom(chain);
                                ((int[]) longer.data)[longer.cellCount++] = c;
                                longer.commonMarking = next;
                                longer.lastLink = c;
                                queue.add(longer);
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /** Two lines with digit d twice each, one end of each in a shared cross line. */
    public final boolean skyscraper() {
        for (int d = 0; d < 9; d++) {
            for (int orient = 0; orient < 2; orient++) {
                for (int i = orient * 9; i < orient * 9 + 9; i++) {
                    for (int j = i + 1; j < orient * 9 + 9; j++) {
                        // Each line must hold d exactly twice, sharing exactly one position, the
                        // base. The other two cells form the roof.
                        int pi = pos(i, d), pj = pos(j, d), common = pi & pj;
                        if (Integer.bitCount(pi) != 2 || Integer.bitCount(pj) != 2 || Integer.bitCount(common) != 1) {
                            continue;
                        }
                        // a and b are the roof cells, the positions not shared.
                        int a = at(i, pi & ~common)[0], b = at(j, pj & ~common)[0];
                        if (twoEnds(d, a, b, at(i, pi), at(j, pj), unitName(i) + " and " + unitName(j) + ", roof ")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** Eliminates d from the cells that see both ends a and b of a pattern's strong links. */
    public final boolean twoEnds(int d, int a, int b, int[] first, int[] second, String what) {
        // Any cell seeing both ends loses d, since one of the two ends must hold it.
        for (int c = 0; c < 81; c++) {
            if (sees(c, a) && sees(c, b)) {
                elim(c, d);
            }
        }
        for (int c : first) {
            mark(c, 1 << d, R.color.colorHelpGreen);
        }
        for (int c : second) {
            mark(c, 1 << d, R.color.colorHelpGreen);
        }
        return done((d + 1) + " in " + what + names(a, b));
    }

    public final boolean kite() {
        for (int d = 0; d < 9; d++) {
            for (int r = 0; r < 9; r++) {
                int pr = pos(r, d);
                // The loop condition stops the column scan at once when the row does not hold d
                // exactly twice.
                for (int col = 9; col < 18 && Integer.bitCount(pr) == 2; col++) {
                    int pc = pos(col, d);
                    int[] row = at(r, pr), column = at(col, pc);
                    // The row pair and the column pair must be four distinct cells.
                    if (Integer.bitCount(pc) != 2 || row[0] == column[0] || row[0] == column[1] || row[1] == column[0] || row[1] == column[1]) {
                        continue;
                    }
                    // x tries all four pairings: x / 2 picks the row cell and x % 2 the column
                    // cell. When those two share a box, the other two cells are the ends; x = 1
                    // pairs row[0] with column[1], leaving row[1] and column[0].
                    for (int x = 0; x < 4; x++) {
                        int inRow = row[x / 2], inColumn = column[x % 2];
                        if (cells[inRow].getSquare() == cells[inColumn].getSquare()
                                && twoEnds(d, row[1 - x / 2], column[1 - x % 2], row, column, unitName(r) + " and " + unitName(col) + " joined in box " + (cells[inRow].getSquare() + 1) + ", ends ")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** Two equal bivalue cells {x,y} joined by a strong link on x: cells seeing both lose y. */
    public final boolean wWing() {
        for (int p = 0; p < 81; p++) {
            for (int q = p + 1; q < 81; q++) {
                // p and q must hold the same two digits and must not see each other.
                if (cells[p].countCandidates() != 2 || cells[q].countCandidates() != 2 || cells[p].countCommonCandidates(cells[q]) != 2 || sees(p, q)) {
                    continue;
                }
                for (int x = 0; x < 9; x++) {
                    if (!has(p, x)) {
                        continue;
                    }
                    int y = Integer.numberOfTrailingZeros(masks[p] & ~(1 << x));
                    for (int u = 0; u < 27; u++) {
                        int pu = pos(u, x);
                        if (Integer.bitCount(pu) != 2) {
                            continue;
                        }
                        int[] link = at(u, pu);
                        // The strong link on x must have one end seeing p and the other seeing q,
                        // with neither end being p or q itself.
                        if (!(sees(link[0], p) && sees(link[1], q) || sees(link[0], q) && sees(link[1], p))
                                || link[0] == p || link[0] == q || link[1] == p || link[1] == q) {
                            continue;
                        }
                        for (int c = 0; c < 81; c++) {
                            // Cells seeing both p and q lose y, the other digit of the pair.
                            if (sees(c, p) && sees(c, q)) {
                                elim(c, y);
                            }
                        }
                        mark(p, masks[p], R.color.colorHelpGreen);
                        mark(q, masks[q], R.color.colorHelpGreen);
                        mark(link[0], 1 << x, R.color.colorHelpBlue);
                        mark(link[1], 1 << x, R.color.colorHelpBlue);
                        if (done(names(p, q) + digits(masks[p]) + " linked by " + (x + 1) + " in " + unitName(u))) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** Type 1: three corners of a two-box rectangle hold the same pair; the fourth loses it. */
    public final boolean uniqueRectangle() {
        for (int r1 = 0; r1 < 9; r1++) {
            for (int r2 = r1 + 1; r2 < 9; r2++) {
                for (int c1 = 0; c1 < 9; c1++) {
                    for (int c2 = c1 + 1; c2 < 9; c2++) {
                        // The rectangle must span exactly two boxes: the rows share a band or the
                        // columns share a stack, but not both and not neither.
                        if ((r1 / 3 == r2 / 3) == (c1 / 3 == c2 / 3)) {
                            continue;
                        }
                        // Corners in order r1c1, r1c2, r2c1, r2c2; f picks the corner with extra
                        // digits.
                        int[] corner = {r1 * 9 + c1, r1 * 9 + c2, r2 * 9 + c1, r2 * 9 + c2};
                        for (int f = 0; f < 4; f++) {
                            int pair = masks[corner[(f + 1) % 4]];
                            // pair comes from the next corner. Corner f must contain the pair plus
                            // at least one more digit, and the other three must equal the pair
                            // exactly.
                            boolean ok = Integer.bitCount(pair) == 2 && (masks[corner[f]] & pair) == pair && Integer.bitCount(masks[corner[f]]) > 2;
                            for (int k = 1; k < 4; k++) {
                                ok &= masks[corner[(f + k) % 4]] == pair;
                            }
                            if (!ok) {
                                continue;
                            }
                            for (int d = 0; d < 9; d++) {
                                if ((pair >> d & 1) != 0) {
                                    // Corner f loses both digits of the pair. For example, three
                                    // corners {4,7} and a fourth {4,7,9} leave the fourth with
                                    // {9}.
                                    elim(corner[f], d);
                                }
                            }
                            for (int k = 1; k < 4; k++) {
                                mark(corner[(f + k) % 4], pair, R.color.colorHelpGreen);
                            }
                            if (done(names(corner) + " would hold only " + digits(pair))) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}

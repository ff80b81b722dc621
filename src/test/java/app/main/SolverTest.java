/*
 * Drives the sudoku solver through MainActivity. enter types givens by clicking cells and number
 * buttons. run clicks a solver button, waits for the worker thread it starts, and then idles the
 * main looper so the results posted back to the UI are applied. The tests cover single steps with
 * their log, highlight and undo, the dialogs for no step and for errors, a full solve, and one
 * pattern per algorithm in the selection list. Cells are indexed row by row from 0 to 80 and named
 * by column letter and row digit, such as A1 or I9, and values are zero-based.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;


import com.teldarel.stepsudokusolver.MainActivity;
import com.teldarel.stepsudokusolver.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SolverTest {
    /**
     * Each of the 81 characters is a cell in row order, with a dot for each empty cell.
     */
    private static final String PUZZLE = "53..7....6..195....98....6.8...6...34..8.3..17...2...6.6....28....419..5....8..79";
    private static final String SOLUTION = "534678912672195348198342567859761423426853791713924856961537284287419635345286179";

    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void enter(String givens) {
        for (int i = 0; i < givens.length(); i++) {
            if (givens.charAt(i) != '.') {
                main.cells[i].performClick();
                // A digit character minus '1' gives the zero-based number button, so '9' presses
                // button 8.
                main.numberButtons[givens.charAt(i) - '1'].performClick();
            }
        }
    }

    /** Clicks a solver button and waits for the thread it starts, then runs what it posted. */
    private void run(int id) throws InterruptedException {
        // Only threads that appear after the click and carry the default Thread- name prefix are
        // joined, each for at most 20 seconds.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        main.findViewById(id).performClick();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(20000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String status() {
        return main.statusText.getText().toString();
    }

    private static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void nextStepPlacesHighlightsLogsAndUndoes() throws InterruptedException {
        // Row 1 gets 1 to 8 in A1 to H1, and row 9 gets 2 to 9 in A9 to H9, so I1 (index 8) can
        // only hold 9.
        enter("12345678" + ".".repeat(64) + "23456789");
        main.cells[8].performClick();
        run(R.id.nextStepButton);
        assertFalse(main.numberButtons[8].isEnabled());
        // Value 8 is digit 9 zero-based, and I2 at index 17, in the same column and box, loses
        // that candidate.
        assertEquals(2, main.cells[8].getStatus());
        assertEquals(8, main.cells[8].getValue());
        assertTrue(main.cells[8].highlighted);
        assertFalse(main.cells[8].selectionMode);
        assertFalse(main.cells[17].isCandidate(8));
        assertEquals("Naked Single: I1 = 9 (its only candidate)\n", main.stepLog);
        assertEquals(main.stepLog, main.stepLogView.getText().toString());
        // The 16 clues are the two rows of 8 givens.
        assertEquals("Clues: 16 Solved: 1", main.countText.getText().toString());
        assertFalse(main.stepInProgress || main.busy);
        String first = main.stepLog;
        run(R.id.nextStepButton);
        assertEquals(2, main.stepLog.split("\n").length);
        Arrays.fill(main.selectedAlgorithms, false);
        // Only algorithm 20 is selected, and it finds nothing here, so the no-step dialog opens
        // and confirming it appends the message.
        main.selectedAlgorithms[20] = true;
        run(R.id.nextStepButton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.stepLog.endsWith("\n No Next Steps"));
        // One undo brings the log back to the first step, and a second empties it, freeing I1
        // again (status 3) and restoring 9 as a candidate of I2.
        main.undo();
        assertEquals(first, main.stepLogView.getText().toString());
        main.undo();
        assertEquals("", main.stepLog);
        assertEquals(3, main.cells[8].getStatus());
        assertTrue(main.cells[17].isCandidate(8));
    }

    @Test
    public void noStepOpensTheDialogAndNoAlgorithmAsksForOne() throws InterruptedException {
        // On an empty grid the next step finds nothing; confirming the dialog writes the message
        // to the log and opens an Info dialog.
        run(R.id.nextStepButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Next Step", title(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" No Next Steps", main.stepLogView.getText().toString());
        assertEquals("Info", title(ShadowAlertDialog.getLatestAlertDialog()));

        Arrays.fill(main.selectedAlgorithms, false);
        // With no algorithm selected, the step is refused with a status message instead.
        main.selectedAlgorithmCount = 0;
        run(R.id.nextStepButton);
        assertEquals("Select Algorithms!", status());
    }

    @Test
    public void solveShowsTheUniqueSolution() throws InterruptedException {
        enter(PUZZLE);
        run(R.id.solveButton);
        assertEquals("Success", status());
        assertEquals(1, main.solutionCount);
        for (int i = 0; i < 81; i++) {
            assertEquals(SOLUTION.charAt(i) - '1', main.cells[i].getValue());
            // Givens keep real status 1, and solved cells get 4.
            assertEquals(PUZZLE.charAt(i) == '.' ? 4 : 1, main.cells[i].getRealStatus());
        }
        assertFalse(main.solving);
    }

    @Test
    public void cellBuiltFromByteFlagsReadsAndChangesItsCandidates() {
        // The byte array marks candidates by zero-based digit, here 1 and 2.
        CellState cell = new CellState(9, 9, 10, 1, 1, 0, new byte[]{0, 1, 1, 0, 0, 0, 0, 0, 0});
        assertTrue(cell.hasCandidate(2));
        assertFalse(cell.hasCandidate(0));
        // Removing candidate 1 leaves only 2, which is returned and becomes the fixed value.
        assertEquals(2, cell.removeCandidate(1));
        assertEquals(2, cell.fixedValue);
    }

    @Test
    public void solveReportsEmptyManyNoneAndClashingGivens() throws InterruptedException {
        run(R.id.solveButton);
        assertEquals("Empty Grid", status());

        enter("12345678");
        run(R.id.solveButton);
        // The count stops at 3, which is reported as more than two solutions.
        assertEquals("> 2 Solutions", status());
        assertEquals(3, main.solutionCount);

        // The earlier row is still entered, so I1 must be 9, but the 9 typed at index 17 (I2)
        // shares its column and box, leaving no solution.
        enter(".................9");
        run(R.id.solveButton);
        assertEquals(0, main.solutionCount);
        assertEquals("Error (Unique Solutions is 0)", title(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals(3, main.cells[8].getStatus());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A1 and B2 share box 1 and both get the same number, so the solver reports an error.
        main.cells[0].setQuestionNo(4);
        main.cells[10].setQuestionNo(4);
        run(R.id.solveButton);
        assertEquals("Error (Solving Error)", title(ShadowAlertDialog.getLatestAlertDialog()));
    }

    /**
     * One state per algorithm, in list order. "E5:7" leaves E5 only candidate 7; "9@r1:A1,E1"
     * leaves digit 9 of row 1 (r, c column letter, b box) only in A1 and E1. The expectation
     * "+E5:7" places 7 in E5, "-A6:9" removes candidate 9 from A6; no earlier algorithm applies.
     */
    private static final String[][] CASES = {
            {"E5:7", "+E5:7"},
            {"4@r1:C1", "+C1:4"},
            {"A1:12 B1:12", "-C1:1"},
            {"A1:12 B1:23 C1:13", "-D1:2"},
            {"A1:12 B1:23 C1:34 D1:14", "-E1:1"},
            {"1@r1:A1,E1 2@r1:A1,E1", "-A1:3"},
            {"1@r1:A1,E1 2@r1:E1,I1 3@r1:A1,I1", "-A1:4"},
            {"1@r1:A1,E1 2@r1:C1,E1 3@r1:C1,H1 4@r1:A1,H1", "-A1:5"},
            {"5@b1:A1,B1", "-D1:5"},
            {"6@r1:A1,B1", "-A2:6"},
            {"7@r1:A1,E1 7@r5:A5,E5", "-A2:7"},
            {"7@r1:A1,E1 7@r5:E5,I5 7@r9:A9,I9", "-A2:7"},
            {"8@r1:A1,E1 8@r2:B2,H2 8@r5:E5,B5 8@r8:H8,A8", "-A3:8"},
            {"E5:12 E1:13 A5:23", "-A1:3"},
            {"E5:123 D4:13 E1:23", "-E4:3"},
            {"9@r1:A1,E1 9@cE:E1,E5 9@b5:E5,F6", "-A6:9"},
            {"A1:12 A5:23 E5:34 E2:14", "-D1:1"},
            {"5@r1:A1,E1 5@r5:A5,F5", "-F2:5"},
            {"6@r1:B1,H1 6@cC:C2,C7", "-H7:6"},
            {"A2:12 E8:12 1@r5:A5,E5", "-E2:2"},
            {"A1:12 B1:12 A4:12 B4:123 1@r1:A1,B1 2@r1:A1,B1 1@b1:A1,B1 2@b1:A1,B1 1@cA:A1,A4 2@cA:A1,A4", "-B4:1"},
    };

    private static int cell(String name) {
        // E5 gives (5 − 1) × 9 + 4 = 40.
        return (name.charAt(1) - '1') * 9 + name.charAt(0) - 'A';
    }

    @Test
    public void eachAlgorithmFindsItsOwnPattern() throws InterruptedException {
        // Each round handles one algorithm, and all 81 cells are reset before its state is built.
        for (int a = 0; a < 21; a++) {
            for (int i = 0; i < 81; i++) {
                main.cells[i].reset();
            }
            for (String token : CASES[a][0].split(" ")) {
                if (token.contains("@")) {
                    // In "9@cE:E1,E5" d is 8 and n is 4; for a row or box token, n is the digit
                    // after the unit letter minus one.
                    int d = token.charAt(0) - '1', n = token.charAt(3) - (token.charAt(2) == 'c' ? 'A' : '1');
                    // Units are numbered rows 0 to 8, columns 9 to 17 and boxes 18 to 26, so
                    // column E is unit 13.
                    int u = "rcb".indexOf(token.charAt(2)) * 9 + n;
                    for (int c : StepSolver.UNITS[u]) {
                        // The digit is removed from every cell of the unit whose name is absent
                        // from the token.
                        if (!token.contains(main.cells[c].getCellName())) {
                            main.cells[c].eliminateCandidate(d, false);
                        }
                    }
                } else {
                    for (int d = 0; d < 9; d++) {
                        // Searching from index 3 skips the cell name, so the row digit in "A1" is
                        // not taken as a candidate.
                        if (token.indexOf('1' + d, 3) < 0) {
                            main.cells[cell(token)].eliminateCandidate(d, false);
                        }
                    }
                }
            }
            Arrays.fill(main.selectedAlgorithms, false);
            main.selectedAlgorithms[a] = true;
            main.selectedAlgorithmCount = 1;
            String expected = CASES[a][1];
            // For "+E5:7" the cell name starts at index 1 and the digit sits at index 4.
            int c = cell(expected.substring(1)), d = expected.charAt(4) - '1';
            String name = MainActivity.algorithmNames[a];
            assertTrue(name, main.cells[c].isCandidate(d));
            main.stepLog = "";
            // No algorithm earlier in the list advances the state.
            StepSolver probe = new StepSolver(null, 17, null);
            probe.load(main);
            for (int k = 0; k < a; k++) {
                assertFalse(name + " needs no " + MainActivity.algorithmNames[k], probe.find(k));
            }
            run(R.id.nextStepButton);
            assertTrue(name + ": " + main.stepLog, main.stepLog.startsWith(name + ": "));
            if (expected.charAt(0) == '+') {
                assertEquals(name, 2, main.cells[c].getStatus());
                assertEquals(name, d, main.cells[c].getValue());
            } else {
                assertFalse(name + ": " + main.stepLog, main.cells[c].isCandidate(d));
            }
            // Case 15 is the chain on digit 9, so its colours are read at index 8, the digit's
            // zero-based index.
            if (a == 15) {
                // Colour Y of the chain (A1) is drawn yellow and colour R (E1) red.
                assertEquals(main.getColor(R.color.colorHelpYellow), main.cells[0].helpColors[8]);
                assertEquals(main.getColor(R.color.colorHelpRed), main.cells[4].helpColors[8]);
            }
        }
    }
}

/*
 * Checks MainActivity's editing controls on a fresh activity per test: entering givens by tapping
 * a cell and then a number button, erase, undo, reset, restart and the algorithm dialog. Cells are
 * read straight from the activity's cells array, indexed row by row (0 is A1, 8 is I1, 72 is A9,
 * 40 the centre). Digit d is stored as value d-1 and candidate d-1; status 1 is a given and 3 an
 * empty cell. Several tests run a real StepSolver so they can check that a solver step's undo
 * record gets dropped.
 */
package com.teldarel.stepsudokusolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;

import app.main.ButtonClickListener;
import app.main.StepSolver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps cell index, then digit (1-9). */
    private void enter(int index, int digit) {
        main.cells[index].performClick();
        // numberButtons is zero-based, so digit 5 presses numberButtons[4].
        main.numberButtons[digit - 1].performClick();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted to the main thread before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void ok() {
        // Confirms whichever AlertDialog was shown last, so call it only after the click that
        // opens the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters 1-8 in A1-H1 and takes a solver step, which places 9 in I1. */
    private void enterRowAndStep() {
        for (int i = 0; i < 8; i++) {
            enter(i, i + 1);
        }
        // run() is called directly, not on a thread, and the idle then delivers what it posted;
        // with A1-H1 holding 1-8, the only candidate left in I1 is 9, stored as value 8.
        new StepSolver(new ButtonClickListener(main, 5), 17, null).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, main.cells[8].getValue());
    }

    /** The step's log is gone and its record too: undo takes back H1, and I1 may hold 8 again. */
    private void assertStepDropped() {
        // An empty log plus undo reaching H1 (index 7) shows that the solver step left no record;
        // otherwise the first undo would clear I1.
        assertEquals("", main.stepLogView.getText().toString());
        click(R.id.undoButton);
        assertEquals(3, main.cells[7].getStatus());
        // Candidate 7 is digit 8: once H1 is empty, nothing in I1's row blocks 8.
        assertTrue(main.cells[8].isCandidate(7));
    }

    @Test
    public void enteringAGivenUpdatesItsRowColumnAndBoxOnly() {
        enter(0, 5);
        assertEquals(1, main.cells[0].getStatus());
        assertEquals(4, main.cells[0].getValue());
        // A1's peers in its row (8, I1), column (72, A9) and box (20, C3) lose candidate 4, both
        // in state and in displayedCandidates.
        for (int peer : new int[]{8, 72, 20}) {
            assertFalse(main.cells[peer].isCandidate(4));
            assertEquals(0, main.cells[peer].displayedCandidates[4]);
        }
        // Cell 40 shares no row, column or box with A1, so 5 stays a candidate there.
        assertTrue(main.cells[40].isCandidate(4));
        assertTrue(main.eraseButton.isEnabled());
        // While a given's cell is selected, erase is on and numberButtons[0] is off.
        assertFalse(main.numberButtons[0].isEnabled());
        assertEquals("Clues: 1 Solved: 0", main.countText.getText().toString());
        assertEquals("", main.messageText.getText().toString());

        main.cells[1].performClick();
        // For empty cell 1, the button for 5 is off because A1 holds 5, 4 is allowed, and erase is
        // off because there is nothing to erase.
        assertFalse(main.numberButtons[4].isEnabled());
        assertTrue(main.numberButtons[3].isEnabled());
        assertFalse(main.eraseButton.isEnabled());
        // performClick calls the listener even on a disabled button, so this checks that the app
        // itself refuses the clashing 5: the cell stays empty and the counts stay the same.
        main.numberButtons[4].performClick();
        assertEquals(3, main.cells[1].getStatus());
        assertEquals("Clues: 1 Solved: 0", main.countText.getText().toString());
    }

    @Test
    public void eraseEmptiesTheGivenAndDropsItsSteps() {
        enter(0, 5);
        enter(40, 5);
        main.cells[0].performClick();
        click(R.id.eraseButton);
        assertEquals(3, main.cells[0].getStatus());
        // I1 regains 5 because no remaining 5 shares a unit with it.
        assertTrue(main.cells[8].isCandidate(4));
        // Cell 36 shares a row with cell 40, whose 5 still blocks it.
        assertFalse(main.cells[36].isCandidate(4));
        assertTrue(main.numberButtons[4].isEnabled());
        assertFalse(main.eraseButton.isEnabled());
        // Only the step of cell 40 is left to undo.
        click(R.id.undoButton);
        assertEquals(3, main.cells[40].getStatus());
        click(R.id.undoButton);
        assertEquals("Nothing to undo", main.messageText.getText().toString());
        // With cell 40 undone as well, no 5 blocks cell 36.
        assertTrue(main.cells[36].isCandidate(4));

        enterRowAndStep();
        main.cells[1].performClick();
        // Erasing B1, entered before the solver step, must discard that step and its log too.
        click(R.id.eraseButton);
        assertStepDropped();
    }

    @Test
    public void undoTakesBackStepsLastFirst() {
        enter(0, 5);
        enter(1, 3);
        click(R.id.undoButton);
        assertEquals(3, main.cells[1].getStatus());
        // Undoing B1's 3 gives 3 back to C1, while 5 stays out because A1 is still a given.
        assertTrue(main.cells[2].isCandidate(2));
        assertFalse(main.cells[2].isCandidate(4));
        assertEquals(1, main.cells[0].getStatus());
        click(R.id.undoButton);
        assertEquals(3, main.cells[0].getStatus());
        assertTrue(main.cells[2].isCandidate(4));
        assertEquals("Clues: 0 Solved: 0", main.countText.getText().toString());

        enterRowAndStep();
        enter(40, 9);
        // This undo takes back the 9 in cell 40; the solver step must already be gone, so the next
        // undo reaches H1.
        click(R.id.undoButton);
        assertStepDropped();

        // A new screen has nothing of this one's to undo, and keeps to portrait.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.undoButton);
        assertEquals("Nothing to undo", main.messageText.getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
    }

    @Test
    public void resetAsksFirstAndYesClearsEveryCell() {
        enterRowAndStep();
        click(R.id.resetButton);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Declining keeps every entry: A1 is still a given.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.cells[0].getStatus());

        click(R.id.resetButton);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (SingleCellView cell : main.cells) {
            assertEquals(3, cell.getStatus());
            // Reset clears highlights as well as values.
            assertFalse(cell.highlighted);
        }
        assertEquals("", main.stepLogView.getText().toString());
        assertEquals(main.getString(R.string.emptygrid), main.messageText.getText().toString());
        // Reset also empties the undo history.
        click(R.id.undoButton);
        assertEquals("Nothing to undo", main.messageText.getText().toString());
    }

    @Test
    public void algorithmChoicesAreSavedReadAtStartAndOkDropsFoundAnswers() {
        enterRowAndStep();
        click(R.id.algorithmsButton);
        // Item 0 starts selected (the new screen below reads it back as false), so this click
        // deselects it before OK.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ok();
        assertEquals(20, main.selectedAlgorithmCount);
        // Confirming the choice clears answers the solver found, so I1 is empty again.
        assertEquals(3, main.cells[8].getStatus());
        assertStepDropped();

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new activity reads the saved choice at start, so item 0 is still off.
        assertFalse(main.selectedAlgorithms[0]);
        // Clearing the in-memory choices before opening the dialog makes OK find none selected and
        // show the warning.
        Arrays.fill(main.selectedAlgorithms, false);
        click(R.id.algorithmsButton);
        ok();
        assertEquals("No Solver Algorithms Selected!!", main.messageText.getText().toString());
    }

    @Test
    public void restartKeepsTheGivensAndDropsFoundAnswers() {
        enter(0, 5);
        // These imitate a solver's marks: an answer (value 2, digit 3), a highlight and an
        // eliminated candidate.
        main.cells[10].setAnswerNo(2);
        main.cells[10].setHighlightCellColor(Color.GREEN);
        main.cells[12].eliminateCandidate(7, false);
        click(R.id.restartButton);
        assertEquals(1, main.cells[0].getStatus());
        assertEquals(3, main.cells[10].getStatus());
        assertFalse(main.cells[10].highlighted);
        assertTrue(main.cells[12].isCandidate(7));
        // Marks that come from givens survive restart: B1 still lacks 5 because A1 is kept.
        assertFalse(main.cells[1].isCandidate(4));
    }
}

/*
 * Handles the two buttons of the reset confirmation built by GameControlListener. Action 0 clears
 * every cell and the stored steps, enables all digit buttons, disables erase, turns the solver on
 * if it is off and shows the empty-grid text; both actions finish with
 * MainActivity.onDialogClosed.
 */
package app.main;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.teldarel.stepsudokusolver.MainActivity;
import com.teldarel.stepsudokusolver.R;

public final class ResetDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final GameControlListener owner;

    public ResetDialogListener(GameControlListener gameControlListener, int action) {
        this.action = action;
        this.owner = gameControlListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        GameControlListener gameControlListener = this.owner;
        switch (action) {
            case 0:
                // All 81 cells are cleared, unhighlighted and redrawn before the stored steps,
                // the step log and the status are wiped.
                for (int i = 0; i < 81; i++) {
                    gameControlListener.activity.cells[i].reset();
                    gameControlListener.activity.cells[i].clearHighlight();
                    gameControlListener.activity.cells[i].redrawIfNeeded();
                }
                MainActivity mainActivity = gameControlListener.activity;
                mainActivity.gridState = 2;
                StepsDatabase database = mainActivity.stepsDatabase;
                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                // onCreate is called right after the drop, on the same open writable connection.
                writableDatabase.execSQL("DROP TABLE IF EXISTS Steps");
                database.onCreate(writableDatabase);
                mainActivity.dropSolverSteps();
                // A blank grid allows every digit, so all nine buttons come on and erase goes off.
                for (int i = 0; i < 9; i++) {
                    gameControlListener.numberButtons[i].setEnabled(true);
                }
                gameControlListener.eraseButton.setEnabled(false);
                MainActivity mainActivity2 = gameControlListener.activity;
                // enableSolver runs only when the solver is off.
                if (!mainActivity2.solverEnabled) {
                    mainActivity2.enableSolver();
                }
                mainActivity2.messageText.setText(mainActivity2.context.getResources().getString(R.string.emptygrid));
                MainActivity.onDialogClosed(mainActivity2);
                return;
            default:
                // Action 1 changes nothing but still calls onDialogClosed, like the end of action
                // 0.
                MainActivity.onDialogClosed(gameControlListener.activity);
                return;
        }
    }
}

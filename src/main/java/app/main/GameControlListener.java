/*
 * Handles three grid controls by action code, and each does nothing while the activity is busy.
 * Code 0 asks for confirmation in a Reset dialog; code 1 clears the selected cell when its status
 * is 1, drops its recorded steps and refreshes every cell; any other code calls undo. Code 1 and
 * undo then set the nine number buttons and the erase button from the selected cell's status.
 */
package app.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dialog.AppDialog;
import dialog.AppDialogBuilder;
import dialog.DialogParams;
import support.FontLoader;

import com.teldarel.stepsudokusolver.MainActivity;
import com.teldarel.stepsudokusolver.R;
import com.teldarel.stepsudokusolver.SingleCellView;

public final class GameControlListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final Button[] numberButtons;
    public final Button eraseButton;

    public GameControlListener(MainActivity mainActivity, Button[] buttons, Button button, int action) {
        this.action = action;
        this.activity = mainActivity;
        this.numberButtons = buttons;
        this.eraseButton = button;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Button[] buttons = this.numberButtons;
        View eraseView = this.eraseButton;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                if (!mainActivity.busy) {
                    AppDialogBuilder builder = new AppDialogBuilder(view.getContext());
                    builder.setTitle("Reset");
                    builder.params.message = "Are you sure? All changes will be lost";
                    // The Yes Sure button carries ResetDialogListener action 0, which wipes the
                    // grid and stored steps; No carries action 1, which only reports the dialog
                    // closed.
                    builder.setPositiveButton("Yes Sure", new ResetDialogListener(this, 0));
                    ResetDialogListener resetDialogListener = new ResetDialogListener(this, 1);
                    DialogParams params = builder.params;
                    params.negativeText = "No";
                    params.negativeListener = resetDialogListener;
                    AppDialog dialog = builder.create();
                    // Showing is skipped on a finishing activity, but the view lookups below still
                    // run and each is null-checked.
                    if (!mainActivity.isFinishing()) {
                        builder.show();
                    }
                    // Both the message and the title get the varelaround font; only the message is
                    // shrunk to 13.
                    TextView messageView = (TextView) dialog.findView(android.R.id.message);
                    if (messageView != null) {
                        messageView.setTextSize(13.0f);
                        messageView.setTypeface(FontLoader.getFont(view.getContext(), R.font.varelaround));
                    }
                    TextView titleView = (TextView) dialog.findView(android.R.id.title);
                    if (titleView != null) {
                        titleView.setTypeface(FontLoader.getFont(view.getContext(), R.font.varelaround));
                    }
                    return;
                }
                return;
            case 1:
                // Only a selected cell with status 1 is changed: it becomes status 3 with value 0
                // and is marked for redraw.
                if (!mainActivity.busy && mainActivity.selectedCell.getStatus() == 1) {
                    SingleCellView singleCellView = mainActivity.selectedCell;
                    if (singleCellView.status == 1) {
                        singleCellView.status = 3;
                        singleCellView.value = 0;
                        singleCellView.resetCell();
                        singleCellView.needsRedraw = true;
                    }
                    // gridState 2 is the same state a confirmed full reset sets.
                    mainActivity.gridState = 2;
                    // This cell's recorded steps and the solver's record are dropped, and then all
                    // 81 cells are refreshed, redrawn and updated before the grid refresh.
                    mainActivity.stepsDatabase.deleteSteps(mainActivity.selectedCell.getCellNo());
                    mainActivity.dropSolverSteps();
                    mainActivity.selectedCell.redrawIfNeeded();
                    for (int i = 0; i < 81; i++) {
                        SingleCellView[] cells = mainActivity.cells;
                        cells[i].resetCell();
                        cells[i].redrawIfNeeded();
                    }
                    for (int i = 0; i < 81; i++) {
                        mainActivity.updateCell(i);
                    }
                    mainActivity.refreshGrid(9);
                    // Status 3 enables exactly the digits that are still candidates of the cell
                    // and disables erase; status 2 disables every digit and erase; other statuses
                    // leave the buttons alone.
                    if (mainActivity.selectedCell.getStatus() == 3) {
                        for (int i = 0; i < 9; i++) {
                            if (mainActivity.selectedCell.isCandidate(i)) {
                                buttons[i].setEnabled(true);
                            } else {
                                buttons[i].setEnabled(false);
                            }
                        }
                        eraseView.setEnabled(false);
                        return;
                    } else if (mainActivity.selectedCell.getStatus() == 2) {
                        for (int i = 0; i < 9; i++) {
                            buttons[i].setEnabled(false);
                        }
                        eraseView.setEnabled(false);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                // After undo and a grid refresh the buttons follow the selected cell: status 3
                // enables its candidate digits, 2 disables all digits, and both disable erase;
                // status 1 disables all digits but enables erase; other statuses leave every
                // button unchanged.
                if (!mainActivity.busy) {
                    mainActivity.undo();
                    mainActivity.refreshGrid(9);
                    if (mainActivity.selectedCell.getStatus() == 3) {
                        for (int i = 0; i < 9; i++) {
                            if (mainActivity.selectedCell.isCandidate(i)) {
                                buttons[i].setEnabled(true);
                            } else {
                                buttons[i].setEnabled(false);
                            }
                        }
                    } else if (mainActivity.selectedCell.getStatus() == 2) {
                        for (int i = 0; i < 9; i++) {
                            buttons[i].setEnabled(false);
                        }
                    } else if (mainActivity.selectedCell.getStatus() == 1) {
                        for (int i = 0; i < 9; i++) {
                            buttons[i].setEnabled(false);
                        }
                        eraseView.setEnabled(true);
                        return;
                    } else {
                        return;
                    }
                    // Only statuses 3 and 2 reach this line.
                    eraseView.setEnabled(false);
                    return;
                }
                return;
        }
    }
}

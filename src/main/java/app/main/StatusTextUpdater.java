/*
 * Updates the activity's status text, count text or grid according to caseId, reading the activity
 * through the holder each time it runs. Cases 5 and 8 behave the same: they show "Success" and,
 * when showMessages is set, a toast. Every caseId not listed, including negative ones, shows the
 * solution count.
 */
package app.main;

import com.teldarel.stepsudokusolver.MainActivity;
import solver.ActivityHolder;

public final class StatusTextUpdater implements Runnable {
    public StatusTextUpdater(ActivityHolder holder, int caseId) {
        this.caseId = caseId;
        this.holder = holder;
    }

    public final int caseId;

    public final ActivityHolder holder;

    @Override
    public final void run() {
        int caseId = this.caseId;
        ActivityHolder holder = this.holder;
        switch (caseId) {
            // Each branch writes a fixed label, except cases 3, 4 and the default, which read the
            // activity's current counts or redraw the grid.
            case 0:
                ((MainActivity) holder.activity).statusText.setText("Select Algorithms!");
                return;
            case 1:
                ((MainActivity) holder.activity).statusText.setText("Empty Grid");
                return;
            case 2:
                ((MainActivity) holder.activity).statusText.setText("Started");
                return;
            case 3:
                {
                    MainActivity mainActivity = (MainActivity) holder.activity;
                    // The clue count is filled minus solved cells. Example: filledCount 30 and
                    // solvedCount 5 give the text "Clues: 25 Solved: 5".
                    int clues = mainActivity.filledCount - mainActivity.solvedCount;
                    MainActivity target = (MainActivity) holder.activity;
                    String str = "Clues: " + clues + " Solved: " + target.solvedCount;
                    target.countText.setText(str);
                    return;
                }
            case 4:
                ((MainActivity) holder.activity).refreshGrid(9);
                return;
            case 5:
                {
                    ((MainActivity) holder.activity).statusText.setText("Success");
                    MainActivity mainActivity = (MainActivity) holder.activity;
                    // The toast appears only when showMessages is set. The status text is updated
                    // either way.
                    if (mainActivity.showMessages) {
                        MainActivity.showToast(mainActivity, "Successfully Solved Sudoku");
                    }
                    return;
                }
            case 6:
                ((MainActivity) holder.activity).statusText.setText("> 2 Solutions");
                return;
            case 7:
                ((MainActivity) holder.activity).statusText.setText("1 Solution");
                return;
            case 8:
                {
                    ((MainActivity) holder.activity).statusText.setText("Success");
                    MainActivity mainActivity = (MainActivity) holder.activity;
                    if (mainActivity.showMessages) {
                        MainActivity.showToast(mainActivity, "Successfully Solved Sudoku");
                    }
                    return;
                }
            default:
                ((MainActivity) holder.activity).statusText.setText(((MainActivity) holder.activity).solutionCount + " Solutions");
                return;
        }
    }
}

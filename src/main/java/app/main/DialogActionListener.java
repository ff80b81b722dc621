/*
 * Handles a dialog button in one of two ways chosen by the constructor used. Action 0 copies the
 * algorithm choices into the activity, counts and saves them, then either warns that none are
 * selected or resets every cell whose status is not 1 and refreshes the whole grid; action 1 opens
 * a share chooser for a text.
 */
package app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import services.ServiceRegistry;
import share.IntentLauncher;
import share.ShareTarget;

import com.teldarel.stepsudokusolver.MainActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object payload;
    public final Object target;

    public DialogActionListener(MainActivity mainActivity, boolean[] selections) {
        this.action = 0;
        this.target = mainActivity;
        // payload must hold at least 21 flags, one per algorithm.
        this.payload = selections;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                // The count is rebuilt from zero, so 4 checked entries leave it at exactly 4.
                mainActivity.selectedAlgorithmCount = 0;
                int i = 0;
                while (true) {
                    boolean[] selections = (boolean[]) payload;
                    if (i < 21) {
                        boolean[] selected = mainActivity.selectedAlgorithms;
                        selected[i] = selections[i];
                        if (selected[i]) {
                            mainActivity.selectedAlgorithmCount++;
                        }
                        i++;
                    } else {
                        // Mode 0 is Context.MODE_PRIVATE; each flag is saved under the matching
                        // algorithmKeys name and apply() writes in the background.
                        SharedPreferences.Editor edit = mainActivity.getSharedPreferences("Algorithms", 0).edit();
                        for (int j = 0; j < 21; j++) {
                            edit.putBoolean(mainActivity.algorithmKeys[j], mainActivity.selectedAlgorithms[j]);
                        }
                        edit.apply();
                        // Choices are saved even when none is on or the solver is off; only the
                        // grid reset is skipped.
                        if (mainActivity.selectedAlgorithmCount <= 0 || !mainActivity.solverEnabled) {
                            mainActivity.messageText.setText("No Solver Algorithms Selected!!");
                            return;
                        }
                        // Cells with status 1 keep their content and all others are reset, the
                        // solver's record with them; every cell is then refreshed, redrawn and
                        // updated before the grid refresh.
                        mainActivity.dropSolverSteps();
                        for (int j = 0; j < 81; j++) {
                            if (mainActivity.cells[j].getStatus() != 1) {
                                mainActivity.cells[j].reset();
                            }
                        }
                        for (int j = 0; j < 81; j++) {
                            mainActivity.cells[j].resetCell();
                            mainActivity.cells[j].redrawIfNeeded();
                        }
                        for (int j = 0; j < 81; j++) {
                            mainActivity.updateCell(j);
                        }
                        mainActivity.refreshGrid(9);
                        return;
                    }
                }
            default:
                ShareTarget shareTarget = (ShareTarget) payload;
                String text = (String) target;
                // getClass() throws NullPointerException for a null payload before any intent is
                // built.
                shareTarget.getClass();
                IntentLauncher launcher = ServiceRegistry.instance.intentLauncher;
                // The SEND intent carries the text as plain text, and the chooser titled Share via
                // lets the user pick the receiving app.
                Intent createChooser = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", text), "Share via");
                IntentLauncher.launch(shareTarget.owner, createChooser);
                return;
        }
    }

    public DialogActionListener(ShareTarget shareTarget, String text) {
        // Here payload is the share target and target the text to share.
        this.action = 1;
        this.payload = shareTarget;
        this.target = text;
    }
}

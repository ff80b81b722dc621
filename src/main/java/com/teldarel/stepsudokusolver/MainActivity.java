/*
 * Runs the solver's main screen: onCreate builds 81 square cell views and nine digit buttons,
 * wires the controls, loads the saved algorithm choices and starts consent, remote config and the
 * review flow. A digit entry snapshots every cell with saveState, lets the cell accept the digit,
 * strikes it from the peers' candidates and stores the difference in StepsDatabase under the
 * cell's number. undo pops the newest step and restores those cells; taking back a given also
 * rebuilds the candidates and drops the solver's rows, which are stored under -1. refreshGrid and
 * refreshControls bring the counts, drawings and buttons up to date after each change.
 */
package com.teldarel.stepsudokusolver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdView;
import app.main.AlgorithmSelectionListener;
import app.main.ButtonClickListener;
import app.main.ConfigResultListener;
import app.main.ConsentResetListener;
import app.main.DialogActionListener;
import app.main.DialogClickListener;
import app.main.GameControlListener;
import app.main.MainActivityActions;
import app.main.SolverStarter;
import app.main.StatusTextUpdater;
import app.main.StepsDatabase;
import billing.BillingConnector;
import compat.CompatActivity;
import config.FetchedConfig;
import config.RemoteConfig;
import consent.ConsentInfo;
import dialog.AppDialogBuilder;
import dialog.DialogParams;
import launch.ReviewLauncher;
import review.ReviewToken;
import solver.ActivityHolder;

/**
 * The main screen: the 9x9 grid of SingleCellViews, the digit and game controls, and the solver's
 * step log. Cells hold digits 0-8 for 1-9.
 */
public class MainActivity extends CompatActivity {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Parallel to algorithmKeys and selectedAlgorithms: index i names the same technique in all
     * three, so the 21 entries must stay in the same order.
     */
    public static final String[] algorithmNames = {"Naked Single", "Hidden Single", "Naked Pair", "Naked Triple",
            "Naked Quad", "Hidden Pair", "Hidden Triple", "Hidden Quad", "Pointing Pair/Triple", "Box/Line Reduction",
            "X-Wing", "Swordfish", "Jellyfish", "XY-Wing", "XYZ-Wing", "Simple Colouring", "XY-Chain", "Skyscraper",
            "Two-String Kite", "W-Wing", "Unique Rectangle"};
    public final String[] algorithmKeys = {"nakedSingle", "hiddenSingle", "nakedPair", "nakedTriple", "nakedQuad",
            "hiddenPair", "hiddenTriple", "hiddenQuad", "pointingPairTriple", "boxLineReduction", "xWing", "swordfish",
            "jellyfish", "xyWing", "xyzWing", "simpleColouring", "xyChain", "skyscraper", "twoStringKite", "wWing",
            "uniqueRectangle"};
    public final boolean[] selectedAlgorithms = new boolean[21];
    /**
     * Number of true entries in selectedAlgorithms, counted when the preferences are loaded in
     * onCreate.
     */
    public int selectedAlgorithmCount;

    public MainActivity context;
    public Activity hostActivity;
    public final SingleCellView[] cells = new SingleCellView[81];
    public SingleCellView selectedCell;
    public final Button[] numberButtons = new Button[9];
    public Button eraseButton, nextStepButton, solveButton;
    public TextView statusText, countText, messageText, stepLogView, statusLabel;
    public View loadingView;
    public AdView adView;
    public View popupAdView;
    public Dialog promptDialog, optionsDialog, purchaseDialog, popupDialog;
    public StepsDatabase stepsDatabase;
    /**
     * One line per solver step; undo trims the last line when it takes back a solver step.
     */
    public String stepLog = "";
    public String statusMessage = "";
    public volatile boolean busy, solving, stepInProgress;
    public boolean solverEnabled = true;
    public boolean keepCells;
    public boolean showMessages = true;
    public int gridState;
    /**
     * Recomputed by refreshGrid: filledCount counts every cell not in status 3, and solvedCount
     * counts the cells in status 2.
     */
    public int filledCount, solvedCount, solutionCount;

    public ConsentInfo consentInfo;
    public BillingConnector billingConnector;
    public final List productDetailsList = new ArrayList();
    public ReviewToken reviewToken;
    public ReviewLauncher reviewLauncher;
    public FetchedConfig taskResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        context = this;
        hostActivity = this;
        stepsDatabase = new StepsDatabase(this);
        // A new grid starts empty, so nothing of an earlier run is left to undo.
        stepsDatabase.getWritableDatabase().delete("Steps", null, null);
        statusText = findViewById(R.id.statusText);
        countText = findViewById(R.id.countText);
        messageText = findViewById(R.id.messageText);
        stepLogView = findViewById(R.id.stepLogView);
        statusLabel = findViewById(R.id.statusLabel);
        loadingView = findViewById(R.id.loadingView);
        adView = findViewById(R.id.adView);
        eraseButton = findViewById(R.id.eraseButton);
        nextStepButton = findViewById(R.id.nextStepButton);
        solveButton = findViewById(R.id.solveButton);

        GridLayout board = findViewById(R.id.board);
        // Nine cells span the screen width, so a 1080-pixel-wide display gives 120-pixel square
        // cells.
        int size = getResources().getDisplayMetrics().widthPixels / 9;
        for (int i = 0; i < 81; i++) {
            SingleCellView cell = new SingleCellView(this);
            cell.setCellNo(i);
            cell.setViewType(true);
            cell.setOnClickListener(view -> selectCell((SingleCellView) view));
            board.addView(cell, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
            cells[i] = cell;
        }
        // A cell is selected before refreshControls runs below, because that method reads
        // selectedCell's status and candidates.
        selectedCell = cells[0];
        selectedCell.selectedCell = true;

        LinearLayout digitRow = findViewById(R.id.digitRow);
        for (int i = 0; i < 9; i++) {
            Button button = new Button(this);
            button.setText(Integer.toString(i + 1));
            final int digit = i;
            button.setOnClickListener(view -> enterDigit(digit));
            // Width 0 with weight 1 and WRAP_CONTENT height makes the nine buttons share the row's
            // width equally.
            digitRow.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
            numberButtons[i] = button;
        }
        findViewById(R.id.resetButton).setOnClickListener(new GameControlListener(this, numberButtons, eraseButton, 0));
        eraseButton.setOnClickListener(new GameControlListener(this, numberButtons, eraseButton, 1));
        findViewById(R.id.undoButton).setOnClickListener(new GameControlListener(this, numberButtons, eraseButton, 2));
        nextStepButton.setOnClickListener(new ButtonClickListener(this, 5));
        solveButton.setOnClickListener(new ButtonClickListener(this, 6));
        findViewById(R.id.restartButton).setOnClickListener(new ButtonClickListener(this, 7));
        findViewById(R.id.algorithmsButton).setOnClickListener(view -> showAlgorithmDialog());
        findViewById(R.id.optionsButton).setOnClickListener(view -> showOptionsDialog());

        SharedPreferences preferences = getSharedPreferences("Algorithms", 0);
        for (int i = 0; i < 21; i++) {
            // A key that was never saved defaults to selected, so on a first start all 21
            // techniques are on and the count reaches 21.
            selectedAlgorithms[i] = preferences.getBoolean(algorithmKeys[i], true);
            if (selectedAlgorithms[i]) {
                selectedAlgorithmCount++;
            }
        }
        messageText.setText(getResources().getString(R.string.emptygrid));
        refreshGrid(9);
        refreshControls();

        consentInfo = new ConsentInfo(this);
        consentInfo.requestConsent(this, new SolverStarter(this));
        RemoteConfig.fetch().addOnCompleteListener(new ConfigResultListener(this));
        new MainActivityActions(this, 0).run();
        reviewLauncher = new ReviewLauncher();
        reviewLauncher.requestReviewFlow().onComplete(task -> reviewToken = (ReviewToken) task.result);
    }

    @Override
    public void onDestroy() {
        // Only the live screen hears the store's purchase answers.
        billingConnector.endConnection();
        stepsDatabase.close();
        super.onDestroy();
    }

    /**
     * Runs once consent is given: loads the banner, shows the ad views and lets the app-open ad
     * show, unless the ads were removed by a purchase.
     */
    public void onConsentReady() {
        // This is the flag that removeAds writes, so after a purchase no banner or app-open ad is
        // set up on any later start.
        if (getSharedPreferences("Purchases", 0).getBoolean("remove_ads", false)) {
            return;
        }
        new MainActivityActions(this, 3).run();
        new MainActivityActions(this, 1).run();
        ((MyApplication) getApplication()).setForeground(true);
    }

    /** A completed remove-ads purchase: the banner and the app-open ad go, now and on later starts. */
    public void removeAds() {
        getSharedPreferences("Purchases", 0).edit().putBoolean("remove_ads", true).apply();
        adView.setVisibility(View.GONE);
        ((MyApplication) getApplication()).setForeground(false);
    }

    /** Connects the billing client; the remove-ads product's details then land in productDetailsList. */
    public void connectStore() {
        // Product details are requested only from inside the connection callback, once the billing
        // client is connected; each answer is appended to productDetailsList.
        billingConnector.startConnection(() -> billingConnector.queryProductDetails("remove_ads", "inapp", productDetailsList::addAll));
    }

    public void onReviewUnavailable() {
        showToast(this, "Rating is not available right now.");
    }

    // ---- grid ----

    public void selectCell(SingleCellView cell) {
        // The old cell is unflagged before the new one is flagged, so only one cell carries
        // selectedCell at a time.
        selectedCell.selectedCell = false;
        selectedCell = cell;
        cell.selectedCell = true;
        for (SingleCellView other : cells) {
            other.clearHighlight();
            other.setViewType(true);
            // Marks every other cell that shares a unit with the chosen cell; the chosen cell
            // itself gets no unit highlight.
            other.selectionHighlight = other != cell && other.sharesUnitWith(cell);
            other.redrawIfNeeded();
        }
        refreshControls();
    }

    /** Enters digit as the selected cell's given; setQuestionNo refuses a digit that is no candidate. */
    public void enterDigit(int digit) {
        // Only an empty cell (status 3) takes a digit, and nothing is entered while busy is set.
        if (busy || selectedCell.getStatus() != 3) {
            return;
        }
        // The snapshot is taken before setQuestionNo, so the entered cell's own change shows up in
        // the stored difference.
        int[][] before = saveState();
        selectedCell.setQuestionNo(digit);
        // A refused digit leaves the status other than 1, so nothing is recorded or redrawn.
        if (selectedCell.getStatus() != 1) {
            return;
        }
        gridState = 2;
        messageText.setText("");
        // Peers lose the digit before the second snapshot, so those eliminations go into the same
        // step and one undo restores them together with the given.
        updateCell(selectedCell.getCellNo());
        stepsDatabase.addStep(selectedCell.getCellNo(), before, saveState());
        refreshGrid(9);
        refreshControls();
    }

    /** A solved cell removes its digit from the candidates of every unsolved cell sharing a unit. */
    public void updateCell(int index) {
        SingleCellView cell = cells[index];
        if (cell.getStatus() == 3) {
            return;
        }
        for (SingleCellView other : cells) {
            // Only empty peers lose the candidate; givens and solved cells keep their stored
            // state.
            if (other != cell && other.getStatus() == 3 && other.sharesUnitWith(cell)) {
                other.eliminateCandidate(cell.getValue(), false);
            }
        }
    }

    /** Shows the working candidates of the first size rows and updates the counts. */
    public void refreshGrid(int size) {
        filledCount = 0;
        solvedCount = 0;
        // Only the first size rows commit and redraw (size 9 covers all 81 cells), but the counts
        // below always go over the whole grid.
        for (int i = 0; i < size * 9; i++) {
            cells[i].commitCandidates();
            cells[i].redrawIfNeeded();
        }
        for (SingleCellView cell : cells) {
            if (cell.getStatus() != 3) {
                filledCount++;
            }
            if (cell.getStatus() == 2) {
                solvedCount++;
            }
        }
        new StatusTextUpdater(new ActivityHolder(this), 3).run();
    }

    /** Digit buttons offer the selected cell's candidates; erase follows a given. */
    public void refreshControls() {
        int status = selectedCell.getStatus();
        for (int i = 0; i < 9; i++) {
            // A digit button is enabled only for an empty selected cell and only if that digit is
            // still one of its candidates.
            numberButtons[i].setEnabled(status == 3 && selectedCell.isCandidate(i));
        }
        eraseButton.setEnabled(status == 1);
        nextStepButton.setEnabled(solverEnabled);
        solveButton.setEnabled(solverEnabled);
    }

    public void enableSolver() {
        solverEnabled = true;
        refreshControls();
    }

    /** The state of each cell: real status, value and the nine candidate flags. */
    public int[][] saveState() {
        // The row layout is status, value, then candidates 0-8 in slots 2-10, which is what
        // addStep reads. Each flag must be a single digit, because the step record stores the nine
        // flags as a nine-character string.
        int[][] state = new int[81][11];
        for (int i = 0; i < 81; i++) {
            state[i][0] = cells[i].getRealStatus();
            state[i][1] = cells[i].getValue();
            System.arraycopy(cells[i].candidates, 0, state[i], 2, 9);
        }
        return state;
    }

    /**
     * Takes back the last recorded step, restoring each cell it changed. Taking back a given
     * recomputes every candidate from the givens and drops the solver's record, as erase does;
     * taking back a solver step takes its line off the step log.
     */
    public void undo() {
        ArrayList<int[]> rows = stepsDatabase.takeLastStep();
        if (rows == null) {
            messageText.setText("Nothing to undo");
            return;
        }
        // Status, value and both candidate arrays are written directly, so the shown candidates
        // match the restored state; needsRedraw marks each changed cell for redrawing.
        for (int[] row : rows) {
            SingleCellView cell = cells[row[0]];
            cell.status = row[1];
            cell.value = row[2];
            System.arraycopy(row, 3, cell.candidates, 0, 9);
            System.arraycopy(row, 3, cell.displayedCandidates, 0, 9);
            cell.clearHighlight();
            cell.needsRedraw = true;
        }
        // Every row of a step carries the same cell, so the first row decides the case: 0-80 is an
        // entered given, and -1 is a solver step.
        if (rows.get(0)[12] >= 0) {
            recomputeCandidates();
            dropSolverSteps();
        } else {
            // Cuts off the final line: for "A\nB\n" the last newline is at 3, the one before it at
            // 1, and substring(0, 2) leaves "A\n". A single line "B\n" becomes "" because the
            // inner search returns -1.
            stepLog = stepLog.substring(0, stepLog.lastIndexOf('\n', stepLog.lastIndexOf('\n') - 1) + 1);
            stepLogView.setText(stepLog);
        }
    }

    /** Drops found answers and gives every unsolved cell the candidates its solved peers leave. */
    public void recomputeCandidates() {
        // Every cell is reset before any elimination. If resets and eliminations were mixed in one
        // pass, a later reset could bring back candidates that an earlier solved cell had already
        // removed.
        for (SingleCellView cell : cells) {
            cell.resetCell();
        }
        for (int i = 0; i < 81; i++) {
            updateCell(i);
        }
    }

    /** Restart: found answers are dropped, the candidates recomputed from the givens and the step log cleared. */
    public static void resetBoard(MainActivity activity) {
        // Same rebuild as undoing a given: candidates come from the givens alone, the solver's
        // rows are dropped, and then the whole grid is redrawn.
        activity.recomputeCandidates();
        activity.dropSolverSteps();
        activity.refreshGrid(9);
    }

    /** The solver's recorded steps, step log and status go with the found answers they explain. */
    public void dropSolverSteps() {
        // Only rows stored with cell -1 go, so the given entries stay in the record and can still
        // be undone.
        stepsDatabase.deleteSteps(-1);
        stepLog = "";
        stepLogView.setText("");
        statusText.setText("");
    }

    public static void onDialogClosed(MainActivity activity) {
        activity.refreshGrid(9);
        activity.refreshControls();
    }

    // ---- dialogs ----

    public void showAlgorithmDialog() {
        // The dialog edits a copy, which is handed to DialogActionListener for OK; a dismissed
        // dialog leaves selectedAlgorithms unchanged.
        boolean[] selections = selectedAlgorithms.clone();
        AppDialogBuilder builder = new AppDialogBuilder(this);
        builder.setTitle("Solver Algorithms");
        DialogParams params = builder.params;
        params.items = algorithmNames;
        params.checkedItems = selections;
        params.multiChoiceListener = new AlgorithmSelectionListener(selections);
        builder.setPositiveButton("OK", new DialogActionListener(this, selections));
        builder.show();
    }

    public void showOptionsDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.options_dialog);
        dialog.findViewById(R.id.learningButton).setOnClickListener(view -> startActivity(new Intent(this, LearningResourcesActivity.class)));
        dialog.findViewById(R.id.removeAdsButton).setOnClickListener(view -> showPurchaseDialog());
        dialog.findViewById(R.id.rateButton).setOnClickListener(new ButtonClickListener(this, 2));
        dialog.findViewById(R.id.consentButton).setOnClickListener(view -> {
            AppDialogBuilder builder = new AppDialogBuilder(this);
            builder.setTitle("Reset ad consent?");
            builder.setPositiveButton("Reset", new ConsentResetListener(this, 3));
            builder.params.negativeText = "Cancel";
            builder.params.negativeListener = new ConsentResetListener(this, 0);
            builder.show();
        });
        dialog.findViewById(R.id.closeOptionsButton).setOnClickListener(new ButtonClickListener(this, 3));
        dialog.findViewById(R.id.exitButton).setOnClickListener(new ButtonClickListener(this, 4));
        // The popup ad view is looked up in this dialog's layout, so it is replaced each time the
        // options dialog opens.
        popupAdView = dialog.findViewById(R.id.popupAdView);
        optionsDialog = dialog;
        popupDialog = dialog;
        dialog.show();
    }

    public void showPurchaseDialog() {
        // The purchase dialog is kept in both purchaseDialog and promptDialog.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.purchase_dialog);
        dialog.findViewById(R.id.purchaseYesButton).setOnClickListener(new ButtonClickListener(this, 1));
        dialog.findViewById(R.id.purchaseNoButton).setOnClickListener(new ButtonClickListener(this, 0));
        purchaseDialog = dialog;
        promptDialog = dialog;
        dialog.show();
    }

    public void showInfo(String message) {
        AppDialogBuilder builder = new AppDialogBuilder(this);
        builder.setTitle("Info");
        builder.params.message = message;
        // The OK listener gets kind 0 and this activity.
        builder.setPositiveButton("OK", new DialogClickListener(0, this));
        builder.show();
    }

    public static void showToast(MainActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}

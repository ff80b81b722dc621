/*
 * Runnable that redraws the activity's cell at index when needed; both switch branches do the same
 * work, so caseId does not change the result.
 */
package app.main;

import com.teldarel.stepsudokusolver.MainActivity;
import solver.ActivityHolder;

public final class CellRefresher implements Runnable {
    public CellRefresher(ActivityHolder holder, int index, int caseId) {
        this.caseId = caseId;
        this.holder = holder;
        this.index = index;
    }

    public final int caseId;

    public final ActivityHolder holder;

    /**
     * Must fall within the activity's cells array, or run throws.
     */
    public final int index;

    @Override
    public final void run() {
        int caseId = this.caseId;
        int index = this.index;
        ActivityHolder holder = this.holder;
        switch (caseId) {
            case 0:
                ((MainActivity) holder.activity).cells[index].redrawIfNeeded();
                return;
            default:
                ((MainActivity) holder.activity).cells[index].redrawIfNeeded();
                return;
        }
    }

}

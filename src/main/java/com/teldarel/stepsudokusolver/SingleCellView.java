/*
 * One Sudoku grid cell as a view: it holds nine candidate flags, a 0-based value and a status
 * code, and draws itself. Status 3 is an open cell showing candidates, 1 a given, 2 an answer
 * found but not yet shown, and 4 an answer shown. Solver calls such as eliminateCandidate and
 * setAnswerNo change candidates and set needsRedraw. commitCandidates then copies candidates into
 * displayedCandidates (the drawn set) and moves 2 to 4. redrawIfNeeded invalidates only when
 * something changed, and onDraw paints the fill, overlays, candidates, strike-throughs, value and
 * borders in that order.
 */
package com.teldarel.stepsudokusolver;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import content.ContextColors;
import app.main.ResourceIds;
import res.ResourceColors;
import support.FontLoader;
import support.MergedHelpers;

public class SingleCellView extends View {
    public final Context context;
    public Rect bounds;
    public int accentColor;
    public int lineColor;
    public Paint fillPaint, linePaint;
    public Typeface typeface;
    public boolean selectionMode = false;
    public boolean highlighted = false;
    public boolean helpHighlighted = false;
    /**
     * Per-slot background colour for help highlighting, indexed like candidates; -1 means no
     * colour. clearHighlight resets every slot to -1.
     */
    public final int[] helpColors = {-1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Set from the view size at the start of onDraw and reduced by 5 at its end, so between draws
     * getCellWidth returns the size minus 5.
     */
    public int cellWidth = 10;
    public int cellHeight = 10;
    public int highlightColor;
    /**
     * The candidate set that onDraw shows. It lags behind candidates until commitCandidates; slots
     * shown here but cleared in candidates are drawn struck through.
     */
    public final int[] displayedCandidates = {1, 1, 1, 1, 1, 1, 1, 1, 1};
    /**
     * Index j stands for digit j+1; 1 means still possible, 0 means eliminated.
     */
    public final int[] candidates = {1, 1, 1, 1, 1, 1, 1, 1, 1};
    public int status = 3;
    public int value = 0;
    public int cellNo = 0;
    public int row = 0;
    public int column = 0;
    public int square = 0;
    public boolean selectedCell = false;
    public boolean selectionHighlight = false;
    /**
     * Set by every change that affects drawing; redrawIfNeeded consumes it.
     */
    public boolean needsRedraw = false;
    public boolean showBoxBorders = false;
    public boolean showAnswers = true;

    public SingleCellView(Context context) {
        super(context);
        this.context = context;
        initAttributes(null);
    }

    public SingleCellView(Context context, AttributeSet att) {
        super(context, att);
        this.context = context;
        initAttributes(att);
    }

    // column letter followed by the 1-based row number, e.g. "A1"
    public final String getCellName() {
        // Column 0 maps to 'A' (char 65) and row 0 to "1", so column 2, row 4 gives "C5".
        return MergedHelpers.newBuilder("" + (char) (column + 65)).append(row + 1).toString();
    }

    public int getCellNo() {
        return cellNo;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    /**
     * Returns 0 if the digit was already gone, 1 if it was removed, and 2 if the removal left
     * exactly one candidate in an open cell. With 2, value becomes that last digit even when
     * commit is false; only commit moves the status to 2. Example: slots 2 and 6 remain,
     * eliminating 2 leaves one, so value is 6 and the result is 2.
     */
    public final int eliminateCandidate(int point, boolean commit) {
        // Ends up holding the index of the last remaining candidate found by the loop.
        int top = 9;
        if (candidates[point] == 1) {
            candidates[point] = 0;
        } else {
            return 0;
        }
        // In a cell that is not open the flag is still cleared, but the call returns 1 and does
        // not set needsRedraw.
        if (status == 3) {
            needsRedraw = true;
            int coefficient = 0;
            for (int j = 0; j < 9; j++) if (candidates[j] == 1) {
                coefficient++;
                top = j;
            }
            if (coefficient == 1) {
                if (commit) {
                    status = 2;
                }
                value = top;
                return 2;
            }
        }
        return 1;
    }

    public int getColumn() {
        return column;
    }

    public int getRealStatus() {
        return status;
    }

    public int getRow() {
        return row;
    }

    public int getSquare() {
        return square;
    }

    public int getStatus() {
        // Reports shown answers (4) as 2, so callers treat hidden and shown answers alike;
        // getRealStatus gives the raw code.
        return status == 4 ? 2 : status;
    }

    public int getValue() {
        return value;
    }

    /**
     * row is used as the candidate slot 0-8 in helpColors. Help highlighting replaces plain
     * highlighting.
     */
    public final void highlightHelp(int color, int row) {
        helpHighlighted = true;
        highlighted = false;
        helpColors[row] = color;
        needsRedraw = true;
    }

    /**
     * Without attrs, accentColor and lineColor stay 0 and both paints keep their default colours.
     */
    public final void initAttributes(AttributeSet attrs) {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        bounds = new Rect();
        typeface = FontLoader.getFont(context, R.font.varelaround);
        if (attrs == null) {
            return;
        }
        TypedArray values = getContext().obtainStyledAttributes(attrs, ResourceIds.cellViewAttrs);
        accentColor = values.getColor(4, Color.GREEN);
        int bgColor = values.getColor(1, Color.BLACK);
        lineColor = values.getColor(2, Color.parseColor("#2F4F4F"));
        fillPaint.setColor(accentColor);
        linePaint.setColor(lineColor);
        values.recycle();
    }

    public final boolean isCandidate(int point) {
        // False for every cell that is not open, even when its flag is still 1.
        return candidates[point] == 1 && status == 3;
    }

    public final int countCandidates() {
        // Returns 0 for any cell that is not open.
        int coefficient = 0;
        if (status == 3) {
            for (int j = 0; j < 9; j++) if (candidates[j] == 1) {
                coefficient++;
            }
        }
        return coefficient;
    }

    public final int countCommonCandidates(SingleCellView aCell) {
        int coefficient = 0;
        // Only the other cell's status is checked, through isCandidate; this cell's own flags are
        // read directly.
        for (int j = 0; j < 9; j++) if (candidates[j] == 1 && aCell.isCandidate(j)) {
            coefficient++;
        }
        return coefficient;
    }

    public final int countUnionCandidates(SingleCellView aCell) {
        // Starts at 9 and subtracts each digit missing from both cells, so {1,2} and {2,5} give 9
        // - 6 = 3. If either cell is not open, 9 is returned unchanged.
        int coefficient = 9;
        if (aCell.getStatus() == 3 && getStatus() == 3) {
            for (int j = 0; j < 9; j++) if (!isCandidate(j) && !aCell.isCandidate(j)) {
                coefficient--;
            }
        }
        return coefficient;
    }

    public final void drawValue(Canvas canvas, int value, int color) {
        Paint newPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        newPaint.setColor(color);
        newPaint.setTypeface(typeface);
        // Text size is 3/5 of the width. With cellWidth 100 that is size 60, and the measured
        // glyph bounds centre the digit around (50, 50).
        int letterHeight = cellWidth * 3 / 5;
        int xHalf = cellWidth / 2;
        int yHalf = cellHeight / 2;
        newPaint.setTextSize(letterHeight);
        Rect bounds = new Rect();
        newPaint.getTextBounds(Integer.toString(value + 1), 0, 1, bounds);
        int coeffX = xHalf - bounds.width() / 2;
        int coeffY = yHalf + bounds.height() / 2;
        canvas.drawText(Integer.toString(value + 1), coeffX, coeffY, newPaint);
    }

    /**
     * Clears any status, givens included, back to an open cell with all nine candidates.
     */
    public final void reset() {
        status = 3;
        for (int j = 0; j < 9; j++) {
            candidates[j] = 1;
            displayedCandidates[j] = 1;
        }
        value = 0;
        needsRedraw = true;
    }

    public final void resetCell() {
        // Unlike reset, a given (status 1) is left unchanged, though a redraw is still flagged.
        if (status == 3 || status == 2 || status == 4) {
            for (int j = 0; j < 9; j++) {
                candidates[j] = 1;
                displayedCandidates[j] = 1;
            }
            status = 3;
            value = 0;
        }
        needsRedraw = true;
    }

    public void setActualAnswer(int answer) {
    }

    public void setAnswerNo(int value) { // set the answer value for this cell
        // Only open cells accept an answer. The digit is not checked against candidates, and
        // afterwards only that digit remains.
        if (status == 3) {
            status = 2;
            this.value = value;
            needsRedraw = true;
            for (int j = 0; j < 9; j++) {
                if (j != value) {
                    candidates[j] = 0;
                } else {
                    candidates[j] = 1;
                }
            }
        }
    }

    public void setCellNo(int no) {
        cellNo = no;
        // no runs 0-80 row by row. The square is the 3x3 box in row-major order: no 40 gives row
        // 4, column 4, square 3 + 1 = 4.
        row = no / 9;
        column = no % 9;
        square = row / 3 * 3;
        square += column / 3;
        showBoxBorders = true;
        needsRedraw = true;
    }

    public void setHighlightCellColor(int color) {
        highlighted = true;
        highlightColor = color;
        helpHighlighted = false;
        needsRedraw = true;
    }

    public void setQuestionNo(int value) { // set the given (question) value for this cell
        // Ignored unless the cell is open and the digit is still a candidate.
        if (status == 3 && candidates[value] == 1) {
            status = 1;
            this.value = value;
            needsRedraw = true;
            for (int j = 0; j < 9; j++) {
                if (j != value) {
                    candidates[j] = 0;
                } else {
                    candidates[j] = 1;
                }
            }
        }
    }

    public void setShowAnswers(boolean showAnswers) {
        this.showAnswers = showAnswers;
        needsRedraw = true;
    }

    public void setViewType(boolean isSelectionMode) {
        selectionMode = isSelectionMode;
        needsRedraw = true;
    }

    public final boolean sharesUnitWith(SingleCellView aCell) {
        // True for any shared row, column or box, including when aCell is this cell.
        return row == aCell.getRow() || column == aCell.getColumn() || square == aCell.getSquare();
    }

    public final void promoteAnswer() {
        // Moves a found answer (2) to shown (4) without touching candidates.
        if (status == 2) {
            status = 4;
            needsRedraw = true;
        }
    }

    public final void commitCandidates() {
        // A found answer is promoted. An open cell instead copies its candidates into
        // displayedCandidates, flagging a redraw only when a slot differs. Givens are left alone.
        if (status == 2) {
            status = 4;
            needsRedraw = true;
        } else if (status == 3) for (int j = 0; j < 9; j++) {
            if (displayedCandidates[j] != candidates[j]) {
                displayedCandidates[j] = candidates[j];
                needsRedraw = true;
            }
        }
    }

    public final void redrawIfNeeded() {
        // Lets many state changes lead to a single invalidate.
        if (needsRedraw) {
            invalidate();
            needsRedraw = false;
        }
    }

    public final void clearHighlight() {
        if (highlighted) {
            highlighted = false;
            needsRedraw = true;
        }
        if (helpHighlighted) {
            helpHighlighted = false;
            for (int j = 0; j < 9; j++) {
                helpColors[j] = -1;
            }
            needsRedraw = true;
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        bounds.left = 0;
        cellWidth = getWidth();
        bounds.right = cellWidth;
        bounds.top = 0;
        cellHeight = getHeight();
        bounds.bottom = cellHeight;
        // Status 2 sets no fill colour here, so fillPaint keeps the colour it was last given.
        if (status == 3 || status == 4) {
            fillPaint.setColor(ResourceColors.getColor(getResources(), R.color.colorEmptyCell, null));
        } else if (status == 1) {
            fillPaint.setColor(ResourceColors.getColor(getResources(), R.color.colorQuestionCell, null));
        }
        canvas.drawRect(bounds, fillPaint);
        // Selection overlays take priority over highlight and help colours. Each overlay restores
        // fillPaint's colour so the base colour is not lost.
        if (selectionMode) {
            if (selectedCell || selectionHighlight) {
                int color = fillPaint.getColor();
                if (selectedCell) {
                    fillPaint.setColor(ResourceColors.getColor(getResources(), R.color.colorSelectedCell, null));
                } else {
                    fillPaint.setColor(ResourceColors.getColor(getResources(), R.color.colorSelectionCell, null));
                }
                canvas.drawRect(bounds, fillPaint);
                fillPaint.setColor(color);
            }
        } else if (highlighted) {
            final int color = fillPaint.getColor();
            fillPaint.setColor(highlightColor);
            canvas.drawRect(bounds, fillPaint);
            fillPaint.setColor(color);
        } else if (helpHighlighted) {
            final int color = fillPaint.getColor();
            fillPaint.setColor(ContextColors.getColor(context, R.color.colorHighlightHelpBG));
            canvas.drawRect(bounds, fillPaint);
            fillPaint.setColor(color);
        }
        if (!selectionMode) {
            if (status == 3 || status == 2) {
                for (int j = 0; j < 9; j++) {
                    if (displayedCandidates[j] == 1) {
                        Paint paint;
                        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        if (highlighted || (helpHighlighted && helpColors[j] != -1)) {
                            paint.setColor(ResourceColors.getColor(getResources(), R.color.colorHighlightFont, null));
                        } else paint.setColor(ResourceColors.getColor(getResources(), R.color.colorHelpFont, null));
                        paint.setTypeface(typeface);
                        int letterHeight = cellWidth * 7 / 30;
                        // Slot j sits at sub-column j%3 and sub-row j/3, with its baseline at the
                        // bottom of that ninth. Example: j = 4, size 90 gives xPos 30 and yPos 60.
                        int xPos = j % 3 * cellWidth / 3;
                        int yPos = j / 3 * cellHeight / 3 + cellHeight / 3;
                        paint.setTextSize(letterHeight);
                        final Rect bounds = new Rect();
                        paint.getTextBounds(Integer.toString(j + 1), 0, 1, bounds);
                        int pos = j;
                        if (helpHighlighted && helpColors[pos] != -1) {
                            final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            rectPaint.setColor(helpColors[pos]);
                            final RectF rect = new RectF();
                            // Rounded square one third of the height on a side, drawn behind the
                            // digit in its slot.
                            rect.set(xPos, yPos - cellHeight / 3, xPos + cellHeight / 3, yPos);
                            float radius = cellHeight / 12;
                            canvas.drawRoundRect(rect, radius, radius, rectPaint);
                        }
                        if (j >= 0 && j < 9)
                            canvas.drawText(Integer.toString(j + 1), xPos + (cellWidth / 3 - bounds.width()) / 2, yPos - (cellHeight / 3 - bounds.height()) / 2, paint);
                    }
                }
                // Second pass: digits still displayed but already eliminated get a diagonal
                // stroke, so pending eliminations stay visible until commitCandidates.
                for (int j = 0; j < 9; j++) {
                    if (displayedCandidates[j] == 1 && candidates[j] == 0) {
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        if (highlighted) {
                            paint.setColor(ResourceColors.getColor(getResources(), R.color.colorHighlightFont, null));
                        } else
                            paint.setColor(ResourceColors.getColor(getResources(), R.color.colorHelpFont, null));
                        paint.setTypeface(typeface);
                        int letterHeight = cellWidth * 7 / 30;
                        // Centre of the slot: for j = 4 at width 90 this is x = 45, y = 45.
                        // Shifting by half the glyph bounds aligns the stroke with the digit.
                        int xPos = j % 3 * cellWidth / 3 + cellWidth / 6;
                        int yPos = j / 3 * cellHeight / 3 + cellHeight / 6;
                        paint.setTextSize(letterHeight);
                        Rect bounds = new Rect();
                        paint.getTextBounds(Integer.toString(j + 1), 0, 1, bounds);
                        xPos = xPos - bounds.width() / 2;
                        yPos = yPos + bounds.height() / 2;
                        paint.setStrokeWidth(5);
                        canvas.drawLine(xPos, yPos - bounds.height(), xPos + bounds.width(), yPos, paint);
                    }
                }
            }
        }
        if (status == 1) {
            if (highlighted) {
                drawValue(canvas, value, ResourceColors.getColor(getResources(), R.color.colorHighlightFont, null));
            }
            else drawValue(canvas, value, ResourceColors.getColor(getResources(), R.color.colorQuestionFont, null));
        }
        else if (status == 4 && (!selectionMode || (selectionMode && showAnswers))) {
            if (highlighted) {
                drawValue(canvas, value, ResourceColors.getColor(getResources(), R.color.colorHighlightFont, null));
            }
            else drawValue(canvas, value, ResourceColors.getColor(getResources(), R.color.colorAnswerFont, null));
        }
        // A thin border is drawn on all four sides of every cell.
        canvas.drawLine(0, 0, cellWidth, 0, linePaint);
        canvas.drawLine(0, 0, 0, cellHeight, linePaint);
        canvas.drawLine(0, cellHeight, cellWidth, cellHeight, linePaint);
        canvas.drawLine(cellWidth, 0, cellWidth, cellHeight, linePaint);
        // The heavy box line is drawn only on the top or left edge of a cell that starts a box
        // (row or column 3 or 6). Each box edge is thus drawn once, and the outer grid edge is
        // skipped.
        if (showBoxBorders){
            int lColor = linePaint.getColor();
            linePaint.setColor(Color.parseColor("#03256c"));
            float lPaint = linePaint.getStrokeWidth();
	        // A stroke width of 0 would stay 0 when multiplied, so 5 is used in that case. Width
	        // and colour are restored afterwards.
	        if (lPaint>0)
                linePaint.setStrokeWidth(10*lPaint);
            else linePaint.setStrokeWidth(5);
            if (row % 3 == 0 && row != 0) canvas.drawLine(0, 0, cellWidth, 0, linePaint);
            if (column % 3 == 0 && column != 0) canvas.drawLine(0, 0, 0, cellHeight, linePaint);
            linePaint.setStrokeWidth(lPaint);
            linePaint.setColor(lColor);
        }
        cellWidth = cellWidth - 5;
        cellHeight = cellHeight - 5;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a square by using the smaller measured side: 120 by 100 becomes 100 by 100.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width > height) width = height;
        setMeasuredDimension(width, width);
    }


}

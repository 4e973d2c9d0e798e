/*
 * Records a lock pattern drawn over a 3x3 grid. Grid geometry is computed from the view's size and
 * padding each time it is needed. onTouchEvent maps touch points to cells with cellAt, and addCell
 * and appendCell record each cell in both pattern (order) and drawn (membership), giving the
 * listener copies. onDraw lights the first visibleCount cells and draws a path through them; in
 * Animate mode that count grows over time. setPattern and clearPattern let callers show or reset a
 * pattern, and SavedState carries the pattern and flags across re-creation.
 */
package com.solmero.lender.ui.widget.lockPatternView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PatternCell;
import unnamed.PatternCodec;
import unnamed.PatternListener;
import unnamed.LockPatternSavedStateCreator;

/**
 * A 3x3 grid the user draws a lock pattern on. Touching cells adds them to the pattern (a cell
 * skipped over on a straight line is added too); the listener hears start, each added cell, the
 * finished pattern and clearing.
 */
public class LockPatternView extends View {

    /**
     * How the current pattern is shown.
     */
    public enum DisplayMode {
        /** The pattern drawn is right, or is being drawn. */
        Correct,
        /** Replays the pattern cell by cell, e.g. to show how drawing works. */
        Animate,
        /** The pattern drawn is wrong. */
        Wrong
    }

    /**
     * Animate shows one more cell every 700 ms. A 4-cell pattern cycles through 0 to 4 cells,
     * which takes 3.5 s per loop.
     */
    private static final long MILLIS_PER_ANIMATED_CELL = 700;
    private static final int COLOR_IDLE = Color.argb(160, 255, 255, 255);
    private static final int COLOR_CORRECT = Color.rgb(0x3d, 0xa5, 0xf4);
    private static final int COLOR_WRONG = Color.rgb(0xf4, 0x43, 0x36);

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * The cells in the order they were drawn. Touch input adds a cell only if it is not already in
     * drawn, so a touched pattern never repeats a cell and holds at most 9.
     */
    private final ArrayList<PatternCell> pattern = new ArrayList<PatternCell>(9);
    /**
     * Indexed [row][column] and kept in step with pattern; resetPattern clears both together.
     */
    private final boolean[][] drawn = new boolean[3][3];
    private PatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inputEnabled = true;
    private boolean tactileFeedbackEnabled = true;
    /**
     * True from the first cell reached until ACTION_UP or ACTION_CANCEL. It decides whether the
     * path ends at the finger and whether lifting reports a pattern.
     */
    private boolean inProgress;
    /**
     * The last touch position, which onDraw uses for the trailing segment; it is -1 before any
     * touch.
     */
    private float touchX = -1;
    private float touchY = -1;
    /**
     * Set only when Animate is chosen through setDisplayMode; onDraw measures the replay from it.
     */
    private long animationStart;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        this.tactileFeedbackEnabled = enabled;
    }

    public void setDisplayMode(DisplayMode mode) {
        this.displayMode = mode;
        if (mode == DisplayMode.Animate) {
            // Choosing Animate again restarts the replay from zero cells.
            animationStart = SystemClock.elapsedRealtime();
        }
        invalidate();
    }

    /**
     * Shows the given pattern in the given mode, replacing whatever was drawn.
     */
    public void setPattern(DisplayMode mode, List<PatternCell> cells) {
        // Rows and columns must be 0 to 2 or the drawn update throws. Unlike touch input, this
        // path does not filter out repeated cells.
        resetPattern();
        for (PatternCell cell : cells) {
            pattern.add(cell);
            drawn[cell.getRow()][cell.getColumn()] = true;
        }
        setDisplayMode(mode);
    }

    public void clearPattern() {
        resetPattern();
        // Clearing also drops Wrong or Animate mode, so the next pattern draws in the correct
        // color.
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    public void disableInput() {
        // onTouchEvent then returns false without consuming events; the shown pattern stays as it
        // is.
        inputEnabled = false;
    }

    public void enableInput() {
        inputEnabled = true;
    }

    private void resetPattern() {
        pattern.clear();
        for (boolean[] row : drawn) {
            Arrays.fill(row, false);
        }
    }

    /**
     * The grid is the largest square that fits inside the padding, centered.
     */
    private float gridSide() {
        // For example, a 600x900 view with no padding has a side of 600 and a cell size of 200.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
    }

    private float cellSize() {
        return gridSide() / 3f;
    }

    private float centerX(int column) {
        // Half the spare width or height centers the grid. In the 600x900 example, centerX(2) = 0
        // + 400 + 100 = 500, and centerY(0) = 150 + 0 + 100 = 250.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - gridSide()) / 2f;
        return left + column * cellSize() + cellSize() / 2f;
    }

    private float centerY(int row) {
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - gridSide()) / 2f;
        return top + row * cellSize() + cellSize() / 2f;
    }

    /**
     * The cell whose hit circle (70% of the cell) holds the point, or null.
     */
    private PatternCell cellAt(float x, float y) {
        // The radius is 35% of the cell, 70 for a 200 cell. The circles never touch, so a point
        // between them hits no cell.
        float hitRadius = cellSize() * 0.35f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                // Comparing squared distances avoids a square root. The first match is returned,
                // which is the only possible one.
                if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                    return PatternCell.of(row, column);
                }
            }
        }
        return null;
    }

    private void addCell(PatternCell cell) {
        if (!pattern.isEmpty()) {
            // A cell passed over on a straight line (row, column or diagonal) is added first.
            PatternCell last = pattern.get(pattern.size() - 1);
            int dRow = cell.getRow() - last.getRow();
            int dColumn = cell.getColumn() - last.getColumn();
            // The middle cell is added only when neither difference is 1, so both are 0 or 2. For
            // example, (0,0) to (2,2) adds (1,1), while (0,0) to (1,2) has no middle cell and adds
            // nothing.
            if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
                PatternCell middle = PatternCell.of(last.getRow() + dRow / 2, last.getColumn() + dColumn / 2);
                // A middle cell already drawn is left as it is; the new line simply passes over
                // it.
                if (!drawn[middle.getRow()][middle.getColumn()]) {
                    appendCell(middle);
                }
            }
        }
        appendCell(cell);
        // Only the touched cell vibrates, not an added middle cell. FLAG_IGNORE_VIEW_SETTING
        // vibrates even if haptic feedback is turned off for the view.
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        }
    }

    private void appendCell(PatternCell cell) {
        drawn[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
        if (listener != null) {
            // The listener gets a copy, so a list it keeps does not change as more cells are
            // added.
            listener.onPatternCellAdded(new ArrayList<PatternCell>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view or disabled input returns false, leaving the touch for other handlers.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch drops the previous pattern and any Wrong or Animate mode, and
                // fires onPatternCleared even if nothing was drawn.
                resetPattern();
                displayMode = DisplayMode.Correct;
                if (listener != null) {
                    listener.onPatternCleared();
                }
                // A touch that starts outside all cells is still consumed; drawing then begins on
                // the first move into a cell.
                PatternCell first = cellAt(x, y);
                if (first != null) {
                    inProgress = true;
                    if (listener != null) {
                        listener.onPatternStart();
                    }
                    addCell(first);
                }
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                PatternCell hit = cellAt(x, y);
                // Cells already drawn are ignored, so sliding back over them changes nothing.
                if (hit != null && !drawn[hit.getRow()][hit.getColumn()]) {
                    if (!inProgress) {
                        inProgress = true;
                        if (listener != null) {
                            listener.onPatternStart();
                        }
                    }
                    addCell(hit);
                }
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting the finger before reaching any cell reports nothing. After a report the
                // pattern stays shown until the next touch or clearPattern.
                if (inProgress && !pattern.isEmpty()) {
                    inProgress = false;
                    if (listener != null) {
                        listener.onPatternDetected(new ArrayList<PatternCell>(pattern));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel while drawing throws the cells away and tells the listener; otherwise
                // only a redraw happens.
                if (inProgress) {
                    inProgress = false;
                    resetPattern();
                    if (listener != null) {
                        listener.onPatternCleared();
                    }
                }
                invalidate();
                return true;
            default:
                // Other actions, such as extra pointers, are not handled and not consumed.
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellSize();
        int visibleCount = pattern.size();
        if (displayMode == DisplayMode.Animate) {
            // One more cell every interval, starting over after the whole pattern was shown.
            long elapsed = SystemClock.elapsedRealtime() - animationStart;
            // For 4 cells: 2100 ms elapsed gives 3 % 5 = 3 cells, and 3500 ms gives 0, starting
            // over. An empty pattern always gives 0.
            visibleCount = (int) ((elapsed / MILLIS_PER_ANIMATED_CELL) % (pattern.size() + 1));
            // Schedules the next frame, so the replay keeps running as long as the mode is
            // Animate.
            postInvalidateDelayed(MILLIS_PER_ANIMATED_CELL);
        }
        // Animate uses the correct color.
        int activeColor = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;

        // Lit circles are built from the first visibleCount cells, so during a replay they light
        // up in step with the path; in other modes this equals drawn.
        boolean[][] shown = new boolean[3][3];
        for (int i = 0; i < visibleCount; i++) {
            shown[pattern.get(i).getRow()][pattern.get(i).getColumn()] = true;
        }

        circlePaint.setStrokeWidth(cell * 0.03f);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                boolean on = shown[row][column];
                // The paint is shared, so its style is switched on every pass: first an outline
                // ring, then a filled dot, larger for a lit cell.
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setColor(on ? activeColor : COLOR_IDLE);
                canvas.drawCircle(centerX(column), centerY(row), cell * 0.3f, circlePaint);
                circlePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(column), centerY(row), cell * (on ? 0.12f : 0.05f), circlePaint);
            }
        }

        if (visibleCount > 0) {
            // rewind clears the shared path but keeps its memory for reuse on each frame.
            path.rewind();
            for (int i = 0; i < visibleCount; i++) {
                PatternCell c = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(c.getColumn()), centerY(c.getRow()));
                } else {
                    path.lineTo(centerX(c.getColumn()), centerY(c.getRow()));
                }
            }
            if (inProgress) {
                // While drawing, the line continues from the last cell to the finger.
                path.lineTo(touchX, touchY);
            }
            pathPaint.setColor(activeColor);
            pathPaint.setStrokeWidth(cell * 0.06f);
            canvas.drawPath(path, pathPaint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The mode is stored as its ordinal, so reordering DisplayMode's values would change which
        // mode is restored.
        return new SavedState(super.onSaveInstanceState(), PatternCodec.patternToString(pattern),
                displayMode.ordinal(), inputEnabled, tactileFeedbackEnabled);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // setPattern fills both pattern and drawn; the saved mode is then set directly without
        // calling setDisplayMode.
        setPattern(DisplayMode.Correct, PatternCodec.stringToPattern(saved.serializedPattern));
        displayMode = DisplayMode.values()[saved.displayMode];
        inputEnabled = saved.inputEnabled;
        tactileFeedbackEnabled = saved.tactileFeedbackEnabled;
    }

    /**
     * The drawn pattern and the view's modes, kept across re-creation.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new LockPatternSavedStateCreator();

        final String serializedPattern;
        final int displayMode;
        final boolean inputEnabled;
        final boolean tactileFeedbackEnabled;

        SavedState(Parcelable superState, String serializedPattern, int displayMode, boolean inputEnabled,
                   boolean tactileFeedbackEnabled) {
            super(superState);
            this.serializedPattern = serializedPattern;
            this.displayMode = displayMode;
            this.inputEnabled = inputEnabled;
            this.tactileFeedbackEnabled = tactileFeedbackEnabled;
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Fields must be read in the same order writeToParcel writes them: the string, the
            // mode, then the two flags.
            serializedPattern = in.readString();
            displayMode = in.readInt();
            inputEnabled = in.readInt() != 0;
            tactileFeedbackEnabled = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(serializedPattern);
            dest.writeInt(displayMode);
            // Booleans are written as 1 or 0 and read back as != 0.
            dest.writeInt(inputEnabled ? 1 : 0);
            dest.writeInt(tactileFeedbackEnabled ? 1 : 0);
        }
    }
}

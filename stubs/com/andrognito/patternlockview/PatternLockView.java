// Stand-in for andrognito's PatternLockView (not served by any registry): a 3 x 3 grid of dots the
// user joins by dragging; it draws the dots and the path (red in the wrong mode) and tells its
// listeners when a pattern is started, grows by a dot, is finished and is cleared.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    /**
     * The grid is fixed at 3 x 3 in this stub; the library reads the dot count from its
     * attributes.
     */
    private static final int DOT_COUNT = 3;
    private static final int MODE_WRONG = 2;

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewMode;
    private float touchX;
    private float touchY;
    private boolean drawing;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed colours here; the library takes its dot and path colours from the view's
        // attributes.
        dotPaint.setColor(Color.parseColor("#8899AA"));
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(dp(4));
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    /** 0 shows the pattern as correct, 1 as drawn automatically, 2 as wrong. */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        drawing = false;
        viewMode = 0;
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        pathPaint.setColor(viewMode == MODE_WRONG ? Color.parseColor("#F44336") : Color.parseColor("#2196F3"));
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1);
            Dot to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), pathPaint);
        }
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, pathPaint);
        }
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                boolean selected = pattern.contains(Dot.of(row, column));
                canvas.drawCircle(centerX(column), centerY(row), dp(selected ? 10 : 6),
                        selected ? pathPaint : dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = 0;
                drawing = true;
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                addDotAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addDotAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addDotAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                addDotAt(touchX, touchY);
                drawing = false;
                if (!pattern.isEmpty()) {
                    List<Dot> finished = new ArrayList<>(pattern);
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(finished);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                break;
        }
        invalidate();
        return true;
    }

    private void addDotAt(float x, float y) {
        float radius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                Dot dot = Dot.of(row, column);
                if (!pattern.contains(dot)
                        && Math.hypot(x - centerX(column), y - centerY(row)) <= radius) {
                    pattern.add(dot);
                    List<Dot> progress = new ArrayList<>(pattern);
                    for (PatternLockViewListener listener : listeners) {
                        listener.onProgress(progress);
                    }
                }
            }
        }
    }

    /** One dot of the grid, by row and column from the top left. */
    public static class Dot {

        private static final Dot[][] DOTS = new Dot[DOT_COUNT][DOT_COUNT];

        static {
            for (int row = 0; row < DOT_COUNT; row++) {
                for (int column = 0; column < DOT_COUNT; column++) {
                    DOTS[row][column] = new Dot(row, column);
                }
            }
        }

        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Dot of(int row, int column) {
            // A row or column outside 0 to 2 throws ArrayIndexOutOfBoundsException here, where the
            // library's range check throws IllegalArgumentException.
            return DOTS[row][column];
        }

        /** The dot's number, 0 to 8, row by row. */
        public int getId() {
            return row * DOT_COUNT + column;
        }
    }
}

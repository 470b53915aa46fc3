// Stand-in for haibin calendarview's MonthView (not served by any registry): lays out the weeks of
// the month its CalendarView shows, seven days a row, hands each day to the drawing hooks a
// subclass gives, and reports a tapped day or a sideways swipe to the CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {

    /**
     * The text and fill colours here are fixed, whereas the library sets them from the
     * CalendarView's colour attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(15, "#333333");
    protected Paint mOtherMonthTextPaint = textPaint(15, "#C0C0C0");
    protected Paint mCurDayTextPaint = textPaint(15, "#E64A19");
    protected Paint mSelectTextPaint = textPaint(15, "#0D47A1");
    protected Paint mSchemeTextPaint = textPaint(15, "#333333");
    protected Paint mCurMonthLunarTextPaint = textPaint(10, "#909090");
    protected Paint mOtherMonthLunarTextPaint = textPaint(10, "#D0D0D0");
    protected Paint mCurDayLunarTextPaint = textPaint(10, "#E64A19");
    protected Paint mSelectedLunarTextPaint = textPaint(10, "#0D47A1");
    protected Paint mSchemeLunarTextPaint = textPaint(10, "#909090");
    protected Paint mSelectedPaint = fillPaint("#BBDEFB");
    protected Paint mSchemePaint = fillPaint("#FFCC80");

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    private final int defaultSchemeColor = mSchemePaint.getColor();
    private final GestureDetector gestureDetector;
    CalendarView calendarView;
    private List<Calendar> items = new ArrayList<>();

    public MonthView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Calendar day = dayAt(e.getX(), e.getY());
                return day != null && calendarView != null && calendarView.clickDay(day);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (calendarView == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                return calendarView.swipeMonth(velocityX < 0 ? 1 : -1);
            }
        });
    }

    private Paint textPaint(float sp, String color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor(color));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        return paint;
    }

    private static Paint fillPaint(String color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));
        return paint;
    }

    /** Draws the mark of a day that has schemes. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the selected day's background; true lets the scheme mark be drawn over it too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Called once the cell size is known, before the cells are drawn. */
    protected void onPreviewHook() {
    }

    void setItems(List<Calendar> items) {
        this.items = items;
        requestLayout();
        invalidate();
    }

    private int rows() {
        return Math.max(1, (items.size() + 6) / 7);
    }

    private Calendar dayAt(float x, float y) {
        if (mItemWidth == 0 || mItemHeight == 0 || x < 0 || y < 0) {
            return null;
        }
        int column = (int) (x / mItemWidth);
        int index = (int) (y / mItemHeight) * 7 + column;
        return column < 7 && index < items.size() ? items.get(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Each row is a fixed 52dp tall in this stub, whereas the library takes the row height
        // from the CalendarView's calendar_height attribute.
        int wanted = rows() * Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                getResources().getDisplayMetrics()));
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemWidth = getWidth() / 7;
        int itemHeight = getHeight() / rows();
        if (itemWidth != mItemWidth || itemHeight != mItemHeight) {
            mItemWidth = itemWidth;
            mItemHeight = itemHeight;
            Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
            mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            onPreviewHook();
        }
        Calendar selected = calendarView == null ? null : calendarView.getSelectedCalendar();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = day.equals(selected);
            boolean hasScheme = day.hasScheme();
            if (hasScheme) {
                boolean drawScheme = !isSelected || onDrawSelected(canvas, day, x, y, true);
                if (drawScheme) {
                    mSchemePaint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : defaultSchemeColor);
                    onDrawScheme(canvas, day, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, day, x, y, false);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }
}

// Stand-in for haibin calendarview's CalendarView (not served by any registry): a week bar over a
// month of days. It keeps the selected day and the scheme marks set on days, moves between months
// by swipe or by scrollToCalendar within its range, and calls its month and selection listeners.
// The month is drawn by the MonthView class named in the layout's app:month_view attribute.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a single month grid only; the library also has week and year views and a collapsible
 * layout, none of which exist here.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final WeekBar weekBar;
    private final MonthView monthView;
    private final Map<String, Calendar> schemeDays = new HashMap<>();
    private List<Calendar> days = new ArrayList<>();
    private int year;
    private int month;
    private Calendar selected;
    private boolean weekStartsMonday;
    private boolean monthViewScrollable = true;
    private int minDate = 19000101;
    private int maxDate = 20991231;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekBar = new WeekBar(context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(32)));
        monthView = createMonthView(context, monthViewClass(attrs));
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        selected = today();
        year = selected.getYear();
        month = selected.getMonth();
        rebuild();
    }

    /** The value of the layout's month_view attribute, found by name, or null. */
    private static String monthViewClass(AttributeSet attrs) {
        // Only month_view is read from the layout, matched by name in any namespace; the library
        // also takes colours, sizes, range and week start from its other attributes, which this
        // stub ignores.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static MonthView createMonthView(Context context, String className) {
        if (className == null || className.isEmpty()) {
            return new DefaultMonthView(context);
        }
        try {
            return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create month view " + className, e);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static int dateKey(Calendar calendar) {
        return (calendar.getYear() * 100 + calendar.getMonth()) * 100 + calendar.getDay();
    }

    /** Builds the days shown: the month's weeks, filled out with days of the months beside it. */
    private void rebuild() {
        Calendar today = today();
        GregorianCalendar cursor = new GregorianCalendar(year, month - 1, 1);
        int firstWeekday = weekStartsMonday ? java.util.Calendar.MONDAY : java.util.Calendar.SUNDAY;
        int lead = (cursor.get(java.util.Calendar.DAY_OF_WEEK) - firstWeekday + 7) % 7;
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        int count = lead + new GregorianCalendar(year, month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        count = (count + 6) / 7 * 7;

        List<Calendar> built = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Calendar calendar = day(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1,
                    cursor.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            calendar.setCurrentDay(calendar.equals(today));
            Calendar marked = schemeDays.get(calendar.toString());
            if (marked != null) {
                calendar.setSchemeColor(marked.getSchemeColor());
                calendar.setScheme(marked.getScheme());
                calendar.setSchemes(marked.getSchemes());
            }
            built.add(calendar);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        days = built;
        weekBar.invalidate();
        monthView.setItems(built);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** The selected day, with the scheme marks it carries. */
    public Calendar getSelectedCalendar() {
        for (Calendar calendar : days) {
            if (calendar.equals(selected)) {
                return calendar;
            }
        }
        return selected;
    }

    /** Marks the days of the map, keyed by Calendar.toString(); days not in it lose their marks. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        schemeDays.clear();
        schemeDays.putAll(schemes);
        rebuild();
    }

    /** Limits the days that can be selected to this range, both ends included. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = (minYear * 100 + minMonth) * 100 + minDay;
        maxDate = (maxYear * 100 + maxMonth) * 100 + maxDay;
    }

    public void scrollToCalendar(int year, int month, int day) {
        selectDay(day(year, month, day), false);
    }

    /**
     * smoothScroll is ignored and the month changes at once, where the library animates the page
     * change when it is true.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        scrollToCalendar(year, month, day);
    }

    public void setMonthViewScrollable(boolean monthViewScrollable) {
        this.monthViewScrollable = monthViewScrollable;
    }

    public void setWeekStarWithMon() {
        weekStartsMonday = true;
        rebuild();
    }

    public void setTextColor(int currentDayTextColor, int curMonthTextColor, int otherMonthTextColor,
                             int curMonthLunarTextColor, int otherMonthLunarTextColor) {
        monthView.mCurDayTextPaint.setColor(currentDayTextColor);
        monthView.mCurMonthTextPaint.setColor(curMonthTextColor);
        monthView.mSchemeTextPaint.setColor(curMonthTextColor);
        monthView.mOtherMonthTextPaint.setColor(otherMonthTextColor);
        monthView.mCurMonthLunarTextPaint.setColor(curMonthLunarTextColor);
        monthView.mSchemeLunarTextPaint.setColor(curMonthLunarTextColor);
        monthView.mOtherMonthLunarTextPaint.setColor(otherMonthLunarTextColor);
        monthView.invalidate();
    }

    public void setWeeColor(int weekBackground, int weekTextColor) {
        weekBar.setBackgroundColor(weekBackground);
        weekBar.paint.setColor(weekTextColor);
        weekBar.invalidate();
    }

    /** Selects a day within the range, showing its month, and tells the listeners. */
    void selectDay(Calendar calendar, boolean isClick) {
        int key = dateKey(calendar);
        if (key < minDate || key > maxDate) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        boolean monthChanged = calendar.getYear() != year || calendar.getMonth() != month;
        selected = day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        year = selected.getYear();
        month = selected.getMonth();
        rebuild();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), isClick);
        }
    }

    /** A tapped day; one of a neighbouring month counts only while months can change. */
    boolean clickDay(Calendar calendar) {
        if (!monthViewScrollable && !calendar.isCurrentMonth()) {
            return false;
        }
        selectDay(calendar, true);
        return true;
    }

    /** Moves by months when swiping is on, selecting today in its month or else the 1st. */
    boolean swipeMonth(int months) {
        // Swiping past the range is not blocked up front: selectDay refuses the target day and
        // reports it out of range, whereas the library's month pager has no pages beyond the
        // range.
        if (!monthViewScrollable) {
            return false;
        }
        GregorianCalendar target = new GregorianCalendar(year, month - 1 + months, 1);
        Calendar first = day(target.get(java.util.Calendar.YEAR), target.get(java.util.Calendar.MONTH) + 1, 1);
        Calendar today = today();
        boolean thisMonth = today.getYear() == first.getYear() && today.getMonth() == first.getMonth();
        selectDay(thisMonth ? today : first, false);
        return true;
    }

    /** The row of weekday names over the month. */
    private final class WeekBar extends View {

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WeekBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor("#666666"));
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            String[] names = new DateFormatSymbols().getShortWeekdays();
            float cell = getWidth() / 7f;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
            for (int i = 0; i < 7; i++) {
                int weekday = (weekStartsMonday ? java.util.Calendar.MONDAY : java.util.Calendar.SUNDAY) + i;
                canvas.drawText(names[(weekday - 1) % 7 + 1], cell * (i + 0.5f), baseline, paint);
            }
        }
    }

    /** The month view used when the layout names none: a circle for the selected day, a dot for a marked one. */
    private static final class DefaultMonthView extends MonthView {

        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint
                    : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }
}

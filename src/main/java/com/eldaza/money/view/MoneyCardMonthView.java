/*
 * Draws each day cell of a month calendar as the day number with up to three stacked text lines
 * read from the day's schemes, and paints a translucent rounded rectangle behind the selected day.
 * onPreviewHook sets the font on the base class's text paints and only then copies the lunar paint
 * into the three line paints. The copies therefore inherit that font, and onDrawText can use them.
 * onDrawScheme draws nothing, so scheme values appear on screen only as text.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.eldaza.money.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.List;

import app.util.DisplayUtil;
import app.util.FontLoader;

import res.ColorRes;
import colors.ColorAlphaUtils;
import collection.ListUtils;
import text.StringUtils;

public class MoneyCardMonthView extends MonthView {

    /**
     * Two fifths of the shorter cell side in pixels, set in onPreviewHook.
     */
    private int schemeSize;
    private float schemeRadius;
    /**
     * Null until onPreviewHook copies the lunar text paint into it; onDrawText draws the second
     * text line with it.
     */
    private Paint secondLinePaint;
    private Paint firstLinePaint;
    private Paint thirdLinePaint;
    private float spacingLarge;
    private float spacingSmall;
    private Paint whiteTextPaint;
    private Paint selectedBgPaint;

    public MoneyCardMonthView(Context context) {
        super(context);
        // Days outside the current month draw their lunar text in this resource colour.
        mOtherMonthLunarTextPaint.setColor(ColorRes.getColor(context, R.color.color1));
        spacingLarge = DisplayUtil.dpToPxFloat(context, 4.0f);
        spacingSmall = DisplayUtil.dpToPxFloat(context, 1.0f);
        // These are copies of the base selection paints as they stand at construction, so later
        // changes to the base paints do not reach them.
        whiteTextPaint = new Paint(mSelectTextPaint);
        whiteTextPaint.setColor(Color.WHITE);
        selectedBgPaint = new Paint(mSelectedPaint);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The highlight colour comes from the current-month text colour passed through
        // ColorAlphaUtils.withAlpha with 40, so it follows that text colour.
        mSelectedPaint.setColor(ColorAlphaUtils.withAlpha(mCurMonthTextPaint.getColor(), 40));
        // Covers the whole cell with 20 px rounded corners in both directions.
        canvas.drawRoundRect(x, y, x + mItemWidth, y + mItemHeight, 20, 20, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Horizontal centre of the cell; every text line is drawn at this x.
        int cx = x + mItemWidth / 2;

        int space = mItemHeight / 6;

        if (isSelected) {
            // A non-empty scheme list is read at indices 0, 1 and 2, so any day given schemes
            // needs at least three entries.
            List<Calendar.Scheme> schemes = calendar.getSchemes();
            if (ListUtils.isEmpty(schemes)) {
                // The day number's baseline sits one and a half text sizes below the cell top; for
                // example, 20 px text in a cell at y 100 puts it at 130.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mCurMonthTextPaint.getTextSize() * 1.5f, mCurMonthTextPaint);
                return;
            }
            // first line
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mCurMonthTextPaint.getTextSize() * 1.5f, mCurMonthTextPaint);
            // Lines are printed top-down up to the last non-null scheme text, with "-" standing in
            // for null ones so each value keeps its row; texts [null, "30", null] show "-" then
            // "30" and no third line.
            if (schemes.get(0).getScheme() != null || schemes.get(1).getScheme() != null || schemes.get(2).getScheme() != null) {
                canvas.drawText(StringUtils.orDefault(schemes.get(0).getScheme(), "-"), cx,
                        y + mTextBaseLine, firstLinePaint);
            }
            // second line
            if (schemes.get(1).getScheme() != null || schemes.get(2).getScheme() != null) {
                // Each further line sits one lunar text size below the previous one, starting at
                // the base class's text baseline.
                canvas.drawText(StringUtils.orDefault(schemes.get(1).getScheme(), "-"), cx,
                        y + mTextBaseLine + mCurMonthLunarTextPaint.getTextSize(), secondLinePaint);
            }
            // third line
            if (schemes.get(2).getScheme() != null) {
                canvas.drawText(StringUtils.orDefault(schemes.get(2).getScheme(), "-"), cx,
                        y + mTextBaseLine + mCurMonthLunarTextPaint.getTextSize() * 2, thirdLinePaint);
            }


        } else {
            List<Calendar.Scheme> schemes = calendar.getSchemes();
            if (ListUtils.isEmpty(schemes)) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mCurMonthTextPaint.getTextSize() * 1.5f, mCurMonthTextPaint);
                return;
            }
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mCurMonthTextPaint.getTextSize() * 1.5f,
                    mCurMonthTextPaint);
            if (schemes.get(0).getScheme() != null || schemes.get(1).getScheme() != null || schemes.get(2).getScheme() != null) {
                canvas.drawText(StringUtils.orDefault(schemes.get(0).getScheme(), "-"), cx,
                        y + mTextBaseLine, firstLinePaint);
            }
            // second line
            if (schemes.get(1).getScheme() != null || schemes.get(2).getScheme() != null) {
                canvas.drawText(StringUtils.orDefault(schemes.get(1).getScheme(), "-"), cx,
                        y + mTextBaseLine + mCurMonthLunarTextPaint.getTextSize(), secondLinePaint);
            }
            // third line
            if (schemes.get(2).getScheme() != null) {
                canvas.drawText(StringUtils.orDefault(schemes.get(2).getScheme(), "-"), cx,
                        y + mTextBaseLine + mCurMonthLunarTextPaint.getTextSize() * 2, thirdLinePaint);
            }
        }
    }

    @Override
    protected void onPreviewHook() {
        // With a 100 x 80 px cell, 80 / 5 = 16, and times 2 gives 32; the integer division runs
        // before the multiply.
        schemeSize = Math.min(mItemWidth, mItemHeight);
        schemeSize = schemeSize / 5 * 2;
        schemeRadius = schemeSize - 1.0f * DisplayUtil.dpToPxFloat(getContext(), 2.0f);
        // The typeface must be set before the copies below so the three line paints inherit it.
        mCurMonthTextPaint.setTypeface(FontLoader.getTypeface());
        mCurMonthLunarTextPaint.setTypeface(FontLoader.getTypeface());
        mCurDayTextPaint.setTypeface(FontLoader.getTypeface());

        secondLinePaint = new Paint(mCurMonthLunarTextPaint);
        firstLinePaint = new Paint(mCurMonthLunarTextPaint);
        thirdLinePaint = new Paint(mCurMonthLunarTextPaint);
    }


}

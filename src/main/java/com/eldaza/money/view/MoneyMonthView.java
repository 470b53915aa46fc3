/*
 * Draws each day cell of a month calendar grid: a day number near the top, up to three stacked
 * scheme text lines below it, and a rounded filled background for the selected day. The
 * constructor and onPreviewHook prepare paints derived from the base class paints. onDrawText
 * depends on the three row paints that onPreviewHook creates. Schemes show up only as text lines
 * from onDrawText, not as markers from onDrawScheme.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.eldaza.money.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.List;

import app.util.DisplayUtil;
import app.util.FontLoader;
import collection.ListUtils;
import res.ColorRes;
import text.StringUtils;

public class MoneyMonthView extends MonthView {

    private Paint selectedBgPaint;
    private Paint dividerPaint;
    private Paint selectTextPaint;
    private int dotRadius;
    private float dotInset;
    private Paint firstLunarPaint;
    private Paint secondLunarPaint;
    private Paint thirdLunarPaint;
    private float schemeRadius;
    private float schemeGap;

    public MoneyMonthView(Context context) {
        super(context);
        // Changes the base-class paint itself rather than a copy.
        mOtherMonthLunarTextPaint.setColor(ColorRes.getColor(context, R.color.color1));
        schemeRadius = DisplayUtil.dpToPxFloat(context, 4);
        schemeGap = DisplayUtil.dpToPxFloat(context, 1);

        // A Paint copy takes the source's settings at this moment, so later changes to
        // mSelectTextPaint do not reach it.
        selectTextPaint = new Paint(mSelectTextPaint);
        selectTextPaint.setColor(Color.WHITE);

        // Anti-aliasing is set before the copy, so selectedBgPaint inherits it and
        // onDrawSelected's own drawing also gets smooth corners.
        mSelectedPaint.setAntiAlias(true);
        selectedBgPaint = new Paint(mSelectedPaint);
        selectedBgPaint.setAntiAlias(true);


        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(ColorRes.getColor(getContext(), R.color.colorDivider));

    }



    /**
     * Draws nothing, so scheme data appears only through the text rows in onDrawText.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    /**
     * Fills the whole cell, from (x, y) to (x + mItemWidth, y + mItemHeight), with a rounded
     * rectangle whose corner radius is 4dp converted to pixels.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y,
                                     boolean hasScheme) {
        float padding = DisplayUtil.dpToPxFloat(getContext(), 2);
        float radius = DisplayUtil.dpToPxFloat(getContext(), 4);
        canvas.drawRoundRect(x, y, x + mItemWidth, y + mItemHeight, radius, radius, mSelectedPaint);
        return true;
    }

    /**
     * Selected and unselected cells go through identical drawing steps here, so a selected day
     * differs only by the background from onDrawSelected. With no schemes, only the day number is
     * drawn, with its baseline 1.2 text sizes below the cell top.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                              boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 6;

        List<Calendar.Scheme> list;
        if (isSelected) {
            list = calendar.getSchemes();
            if (ListUtils.isEmpty(list)) {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        y + mCurMonthTextPaint.getTextSize() * 1.2f,
                        mCurMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        y + mCurMonthTextPaint.getTextSize() * 1.2f,
                        mCurMonthTextPaint);

                // A non-empty scheme list is read at indexes 0, 1 and 2, so it must hold at least
                // three entries. Each row is drawn when its own text or any later one is non-null,
                // and StringUtils.orDefault puts "-" in place of a null text, so rows keep fixed
                // positions. With only the third text set, all three rows are drawn, the first two
                // as "-". With only the first text set, one row is drawn.
                if (list.get(0).getSchemeText() != null
                        || list.get(1).getSchemeText() != null
                        || list.get(2).getSchemeText() != null) {
                    canvas.drawText(StringUtils.orDefault(list.get(0).getSchemeText(), "-"), cx, y + mTextBaseLine, firstLunarPaint);
                }

                if (list.get(1).getSchemeText() != null
                        || list.get(2).getSchemeText() != null) {
                    // Rows are spaced by the lunar text size: row one sits at mTextBaseLine, row
                    // two one size lower, row three two sizes lower.
                    canvas.drawText(StringUtils.orDefault(list.get(1).getSchemeText(), "-"), cx, y + mTextBaseLine + mCurMonthLunarTextPaint.getTextSize(), secondLunarPaint);
                }

                if (list.get(2).getSchemeText() != null) {
                    canvas.drawText(StringUtils.orDefault(list.get(2).getSchemeText(), "-"), cx, y + mTextBaseLine + 2 * mCurMonthLunarTextPaint.getTextSize(), thirdLunarPaint);
                }

            }
        } else {
            list = calendar.getSchemes();
            if (ListUtils.isEmpty(list)) {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        y + mCurMonthTextPaint.getTextSize() * 1.2f,
                        mCurMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()),
                        cx,
                        y + mCurMonthTextPaint.getTextSize() * 1.2f,
                        mCurMonthTextPaint);

                // Same three-row cascade as the selected branch, with the same three-entry
                // requirement.
                if (list.get(0).getSchemeText() != null
                        || list.get(1).getSchemeText() != null
                        || list.get(2).getSchemeText() != null) {
                    canvas.drawText(StringUtils.orDefault(list.get(0).getSchemeText(), "-"), cx, y + mTextBaseLine, firstLunarPaint);
                }

                if (list.get(1).getSchemeText() != null
                        || list.get(2).getSchemeText() != null) {
                    canvas.drawText(StringUtils.orDefault(list.get(1).getSchemeText(), "-"), cx, y + mTextBaseLine + mCurMonthLunarTextPaint.getTextSize(), secondLunarPaint);
                }

                if (list.get(2).getSchemeText() != null) {
                    canvas.drawText(StringUtils.orDefault(list.get(2).getSchemeText(), "-"), cx, y + mTextBaseLine + 2 * mCurMonthLunarTextPaint.getTextSize(), thirdLunarPaint);
                }

            }
        }

    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before doubling, so a 100px smallest side gives 100 / 5 * 2 =
        // 40, and a 12px side gives 2 * 2 = 4.
        dotRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        dotInset = dotRadius - DisplayUtil.dpToPxFloat(getContext(), 2);

        mCurMonthTextPaint.setTypeface(FontLoader.getTypeface());
        mCurMonthLunarTextPaint.setTypeface(FontLoader.getTypeface());
        // The lunar paint gets its typeface and 9sp size before the three copies below are made.
        // Each row paint therefore inherits both and differs only in color.
        mCurMonthLunarTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9,
                getResources().getDisplayMetrics()));
        mCurDayTextPaint.setTypeface(FontLoader.getTypeface());

        secondLunarPaint = new Paint(mCurMonthLunarTextPaint);
        secondLunarPaint.setColor(Color.parseColor("#ED9186"));

        firstLunarPaint = new Paint(mCurMonthLunarTextPaint);
        firstLunarPaint.setColor(ColorRes.getColor(getContext(), R.color.colorText));

        thirdLunarPaint = new Paint(mCurMonthLunarTextPaint);
        thirdLunarPaint.setColor(Color.parseColor("#1FB7EC"));
    }

}

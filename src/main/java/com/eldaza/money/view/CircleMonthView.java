/*
 * Draws each day cell of a month grid around circles. Days with scheme data get a circle slightly
 * smaller than the selection circle, and the selected day gets its own circle. Text shows the day
 * number, plus the lunar text below it when AppUtils.isInChina() holds. onPreviewHook sizes the
 * circles from the cell size and applies the app typeface to four text paints.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.graphics.Canvas;

import androidx.annotation.Keep;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import app.util.AppUtils;
import app.util.DisplayUtil;
import app.util.FontLoader;

import text.StringUtils;

@Keep
public class CircleMonthView extends MonthView {

    private int mRadius;
    private float mRadiusScheme;

    public CircleMonthView(Context context) {
        super(context);
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendarDay, int x, int y) {
        int cx = x + mItemWidth/2;
        int cy = y + mItemHeight/2;
        canvas.drawCircle(cx, cy, mRadiusScheme, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendarDay, int x, int y, boolean isSelected) {
        int cx = x + mItemWidth/2;
        int cy = y + mItemHeight/2;
        // Days with a non-empty getScheme() get a selection circle 1dp larger than mRadius.
        if(StringUtils.isEmpty(calendarDay.getScheme())){
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }else{
            canvas.drawCircle(cx, cy, mRadius + DisplayUtil.dpToPxFloat(getContext(), 1), mSelectedPaint);
        }

        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendarDay, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth/2;
        // The day number is raised by a sixth of the cell height to leave room for lunar text.
        // With a 60px cell it sits 10px higher, and the lunar line is 6px below the unshifted
        // baseline.
        int top = y - mItemHeight/6;

        if(AppUtils.isInChina()){
            // Paint priority: scheme days use the scheme paint (the other-month paint outside the
            // current month), then the selected day, then today, then the current month, then
            // other months.
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendarDay.getDay()), cx, mTextBaseLine + top,
                        calendarDay.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
                // Scheme days use the scheme lunar paint whatever their month.
                canvas.drawText(calendarDay.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                        mSchemeLunarTextPaint);
        } else {
            if (isSelected) {
                canvas.drawText(String.valueOf(calendarDay.getDay()), cx, mTextBaseLine + top,
                        mSelectTextPaint);
                canvas.drawText(calendarDay.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                        mSelectedLunarTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendarDay.getDay()), cx, mTextBaseLine + top,
                        calendarDay.isCurrentDay() ? mCurDayTextPaint : calendarDay.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

                canvas.drawText(calendarDay.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10,
                        calendarDay.isCurrentDay() ? mCurDayLunarTextPaint :
                                calendarDay.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
            }
        }
        }else{
            // Outside China only the day number is drawn, on the unshifted baseline, with the same
            // paint priority.
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendarDay.getDay()), cx, y + mTextBaseLine,
                        calendarDay.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                if (isSelected) {
                    canvas.drawText(String.valueOf(calendarDay.getDay()), cx, y + mTextBaseLine,
                            mSelectTextPaint);
                } else {
                    canvas.drawText(String.valueOf(calendarDay.getDay()), cx, y + mTextBaseLine,
                            calendarDay.isCurrentDay() ? mCurDayTextPaint : calendarDay.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
                }
            }
        }
    }

    @Override
    protected void onPreviewHook() {
        // Integer math: a 100×80 cell gives 80 / 5 = 16, times 2 = 32px, a diameter of 80% of the
        // shorter side.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Scheme circles are 1dp smaller than mRadius, while onDrawSelected grows the selection to
        // 1dp larger on scheme days, so the two radii differ by 2dp.
        mRadiusScheme = mRadius - DisplayUtil.dpToPxFloat(getContext(), 1);
        mSelectTextPaint.setTypeface(FontLoader.getTypeface());
        mCurDayTextPaint.setTypeface(FontLoader.getTypeface());
        mCurMonthTextPaint.setTypeface(FontLoader.getTypeface());
        mSchemeTextPaint.setTypeface(FontLoader.getTypeface());
    }
}

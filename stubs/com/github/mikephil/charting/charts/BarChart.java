// Stand-in for MPAndroidChart's BarChart (not served by any registry): draws each entry as a bar from
// zero to its value, the highlighted bar in the highlight colour over it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Every bar is mapped through the left axis transformer whatever the data set's axis dependency,
 * and no value texts or stacked segments are drawn; MPAndroidChart's BarChart uses the transformer
 * of each set's axis and draws both.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xMargin() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float[] corners = {entry.getX() - half, entry.getY() * mPhaseY, entry.getX() + half, 0f};
                mLeftAxisTransformer.pointValuesToPixel(corners);
                float top = Math.min(corners[1], corners[3]);
                float bottom = Math.max(corners[1], corners[3]);
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(corners[0], top, corners[2], bottom, barPaint);
                if (isHighlighted(s, entry)) {
                    barPaint.setColor(set.getHighLightColor());
                    barPaint.setAlpha(set.getHighLightAlpha());
                    canvas.drawRect(corners[0], top, corners[2], bottom, barPaint);
                }
            }
        }
    }
}

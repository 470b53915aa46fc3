// Stand-in for MPAndroidChart's YAxisRenderer (not served by any registry): draws a y axis's
// horizontal grid lines, its zero line and its labels beside the content.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer extends AxisRenderer {

    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans);
        this.mYAxis = yAxis;
    }

    public void computeAxis(float min, float max) {
        computeAxisValues(mYAxis, min, max);
    }

    /** The y positions in pixels of the label values, as x,y pairs. */
    private float[] positions() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i + 1] = mYAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        applyGridStyle(mYAxis);
        if (mYAxis.isDrawGridLinesEnabled()) {
            float[] positions = positions();
            for (int i = 0; i < positions.length; i += 2) {
                c.drawLine(mViewPortHandler.contentLeft(), positions[i + 1], mViewPortHandler.contentRight(),
                        positions[i + 1], mGridPaint);
            }
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            float[] zero = {0f, 0f};
            mTrans.pointValuesToPixel(zero);
            // The zero line uses the grid paint's colour and width, not the axis's zero line
            // colour and width as in the library.
            mGridPaint.setPathEffect(null);
            c.drawLine(mViewPortHandler.contentLeft(), zero[1], mViewPortHandler.contentRight(), zero[1], mGridPaint);
        }
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        applyLabelStyle(mYAxis);
        // A fixed 4 dp gap is used where the library takes the axis's x offset, and labels always
        // sit outside the content, whatever the axis's label position setting.
        float xOffset = Utils.convertDpToPixel(4f);
        float fixedPosition;
        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            fixedPosition = mViewPortHandler.contentLeft() - xOffset;
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            fixedPosition = mViewPortHandler.contentRight() + xOffset;
        }
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        drawYLabels(c, fixedPosition, positions(), -(metrics.ascent + metrics.descent) / 2f);
    }

    /** Draws each label at x fixedPosition, centred on its y position by offset. */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        int from = mYAxis.isDrawBottomYLabelEntryEnabled() ? 0 : 1;
        int to = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int i = from; i < to; i++) {
            String text = mYAxis.getValueFormatter().getFormattedValue(mYAxis.mEntries[i], mYAxis);
            c.drawText(text, fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }
}

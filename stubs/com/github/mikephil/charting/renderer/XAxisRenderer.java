// Stand-in for MPAndroidChart's XAxisRenderer (not served by any registry): draws the x axis's
// vertical grid lines and its labels below (or above) the content.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {

    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans);
        this.mXAxis = xAxis;
    }

    public void computeAxis(float min, float max) {
        computeAxisValues(mXAxis, min, max);
    }

    /** The height the labels take below or above the content. */
    public float labelSpace() {
        if (!mXAxis.isEnabled()) {
            return 0;
        }
        applyLabelStyle(mXAxis);
        return Utils.calcTextHeight(mAxisLabelPaint) + mXAxis.getYOffset();
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        applyGridStyle(mXAxis);
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        for (int i = 0; i < positions.length; i += 2) {
            c.drawLine(positions[i], mViewPortHandler.contentTop(), positions[i], mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        applyLabelStyle(mXAxis);
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            drawLabels(c, mViewPortHandler.contentBottom() + mXAxis.getYOffset(), new MPPointF(0.5f, 0f));
        } else {
            drawLabels(c, mViewPortHandler.contentTop() - mXAxis.getYOffset(), new MPPointF(0.5f, 1f));
        }
    }

    /** Draws each label centred under its value, at the y position pos. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        IAxisValueFormatter formatter = mXAxis.getValueFormatter();
        for (int i = 0; i < positions.length; i += 2) {
            // The first and last labels are never moved inward, which the library does when
            // avoiding first and last label clipping is on.
            if (mViewPortHandler.isInBoundsX(positions[i])) {
                drawLabel(c, formatter.getFormattedValue(mXAxis.mEntries[i / 2], mXAxis), positions[i], pos,
                        anchor, mXAxis.getLabelRotationAngle());
            }
        }
    }

    /** Draws one label; anchor gives the share of its width and height that lies before x and y. */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        // The angle is ignored, so labels are never rotated; the library rotates them when the
        // angle is not zero.
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        float width = mAxisLabelPaint.measureText(formattedLabel);
        float height = metrics.descent - metrics.ascent;
        c.drawText(formattedLabel, x - width * anchor.x, y - height * anchor.y - metrics.ascent, mAxisLabelPaint);
    }
}

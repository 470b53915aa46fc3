// Stand-in for MPAndroidChart's AxisRenderer (not served by any registry): works out an axis's
// label values and draws its grid lines and labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans) {
        this.mViewPortHandler = viewPortHandler;
        this.mTrans = trans;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(1f);
    }

    /**
     * Fills the axis's label values for the range min..max: the label count spread evenly when
     * forced, else round steps of 1, 2 or 5 times a power of ten.
     */
    protected void computeAxisValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        double range = Math.abs(max - min);
        float[] entries;
        if (range <= 0 || Double.isInfinite(range)) {
            entries = new float[0];
        } else if (axis.isForceLabelsEnabled()) {
            entries = new float[count];
            double step = range / (count - 1);
            for (int i = 0; i < count; i++) {
                entries[i] = (float) (min + step * i);
            }
        } else {
            // Axis granularity is not applied here, unlike the library renderer, which raises the
            // step to the granularity when it is enabled.
            double raw = range / count;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double significant = raw / magnitude;
            double step = (significant > 5 ? 10 : significant > 2 ? 5 : significant > 1 ? 2 : 1) * magnitude;
            double first = Math.ceil(min / step) * step;
            double last = Math.floor(max / step) * step;
            int n = (int) Math.round((last - first) / step) + 1;
            entries = new float[Math.max(0, n)];
            for (int i = 0; i < entries.length; i++) {
                entries[i] = (float) (first + step * i);
            }
        }
        axis.mEntries = entries;
        // Centred entries are a plain copy; the library shifts them by half a step when centred
        // labels are enabled.
        axis.mCenteredEntries = entries.clone();
        axis.mEntryCount = entries.length;
    }

    protected void applyLabelStyle(AxisBase axis) {
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setColor(axis.getTextColor());
    }

    protected void applyGridStyle(AxisBase axis) {
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }
}

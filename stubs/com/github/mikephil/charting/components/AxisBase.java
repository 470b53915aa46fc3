// Stand-in for MPAndroidChart's AxisBase (not served by any registry): an axis, its range (fixed or
// taken from the data), its label count and formatter, and the label values last computed
// (mEntries).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {

    public float[] mEntries = new float[0];
    public float[] mCenteredEntries = new float[0];
    public int mEntryCount;

    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int gridColor = Color.GRAY;
    private DashPathEffect gridDashPathEffect;
    private IAxisValueFormatter valueFormatter;
    private boolean customMinimum;
    private boolean customMaximum;
    private float axisMinimum;
    private float axisMaximum;

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force on, exactly count labels spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, Math.min(25, count));
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The formatter set, or one writing the value with up to two decimals. */
    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            final DecimalFormat format = new DecimalFormat("#.##");
            valueFormatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return format.format(value);
                }
            };
        }
        return valueFormatter;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public void resetAxisMinimum() {
        customMinimum = false;
    }

    public void resetAxisMaximum() {
        customMaximum = false;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Sets the axis range from the data range, keeping a minimum or maximum that was set. */
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0) {
            range = 1;
        }
        if (!customMinimum) {
            axisMinimum = dataMin - range * spaceBottom();
        }
        if (!customMaximum) {
            axisMaximum = dataMax + range * spaceTop();
        }
        if (axisMaximum <= axisMinimum) {
            axisMaximum = axisMinimum + 1;
        }
    }

    /** Share of the data range left free below the data when the minimum is not set. */
    protected float spaceBottom() {
        return 0f;
    }

    /** Share of the data range left free above the data when the maximum is not set. */
    protected float spaceTop() {
        return 0f;
    }

    /** Labels sit on their values; the stand-in has no centred labels. */
    public boolean isCenterAxisLabelsEnabled() {
        return false;
    }

    /** Labels are drawn level; the stand-in does not rotate them. */
    public float getLabelRotationAngle() {
        return 0f;
    }
}

// Stand-in for MPAndroidChart's YAxis (not served by any registry): a vertical axis on the left or
// right, with free space above and below the data and an optional zero line.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency dependency;
    private boolean drawZeroLine;
    private float spacePercentBottom = 10f;
    private float spacePercentTop = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    /** Free space below the data, in percent of the data range. */
    public void setSpaceBottom(float percent) {
        this.spacePercentBottom = percent;
    }

    @Override
    protected float spaceBottom() {
        return spacePercentBottom / 100f;
    }

    @Override
    protected float spaceTop() {
        return spacePercentTop / 100f;
    }

    /** The lowest label is drawn; the stand-in has no setting to drop it. */
    public boolean isDrawBottomYLabelEntryEnabled() {
        return true;
    }

    /** The highest label is drawn; the stand-in has no setting to drop it. */
    public boolean isDrawTopYLabelEntryEnabled() {
        return true;
    }
}

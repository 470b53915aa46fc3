// Stand-in for MPAndroidChart's LineDataSet (not served by any registry): a series drawn as a
// line, straight or smoothed, optionally filled below and with circles at its points.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stores the dp values its setters get as given, without the pixel conversion MPAndroidChart
 * applies.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 2.5f;
    private float cubicIntensity = 0.2f;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private boolean drawCircles = true;
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleRadius = 8f;
    private boolean drawCircleHole = true;
    private boolean drawVerticalHighlightIndicator = true;
    private boolean drawHorizontalHighlightIndicator = true;
    private float highlightLineWidth = 0.5f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public Mode getMode() {
        return mode;
    }

    /** The line width in dp. */
    public void setLineWidth(float width) {
        // Stored as given, unlike MPAndroidChart, which converts the width to pixels.
        this.lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setCubicIntensity(float intensity) {
        this.cubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    @Override
    public float getCubicIntensity() {
        return cubicIntensity;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    @Override
    public int getCircleColor() {
        return circleColor;
    }

    /** The circle radius in dp. */
    public void setCircleRadius(float radius) {
        // Stored as given, unlike MPAndroidChart, which converts it to pixels and ignores radii
        // below 1.
        this.circleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return circleRadius;
    }

    public void setDrawCircleHole(boolean enabled) {
        this.drawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawVerticalHighlightIndicator = enabled;
        drawHorizontalHighlightIndicator = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    @Override
    public boolean isVerticalHighlightIndicatorEnabled() {
        return drawVerticalHighlightIndicator;
    }

    @Override
    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlightIndicator;
    }

    /** The highlight line width in dp. */
    public void setHighlightLineWidth(float width) {
        // Stored as given, unlike MPAndroidChart, which converts it to pixels.
        this.highlightLineWidth = width;
    }

    @Override
    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }
}

// Stand-in for MPAndroidChart's PieDataSet (not served by any registry): the slices of a pie, with
// the gap between them, how far a selected slice moves out, and where and how values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private float sliceSpace;
    private float selectionShift = 18f;
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private int valueLineColor = Color.BLACK;
    private float valueLineWidth = 1f;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private boolean valueLineVariableLength = true;
    private PercentFormatter valueFormatter;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** The gap between slices in dp. */
    public void setSliceSpace(float spaceDp) {
        this.sliceSpace = spaceDp;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** How far in dp a selected slice moves out. */
    public void setSelectionShift(float shiftDp) {
        this.selectionShift = shiftDp;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    /** Where the entry labels are written. */
    public void setXValuePosition(ValuePosition position) {
        this.xValuePosition = position;
    }

    public ValuePosition getXValuePosition() {
        return xValuePosition;
    }

    /** Where the values are written. */
    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setValueLineColor(int color) {
        this.valueLineColor = color;
    }

    public int getValueLineColor() {
        return valueLineColor;
    }

    public void setValueLineWidth(float width) {
        this.valueLineWidth = width;
    }

    public float getValueLineWidth() {
        return valueLineWidth;
    }

    /** Where the value line starts, in percent of the radius. */
    public void setValueLinePart1OffsetPercentage(float percent) {
        this.valueLinePart1OffsetPercentage = percent;
    }

    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    /** The outward part of the value line, as a share of the radius. */
    public void setValueLinePart1Length(float length) {
        this.valueLinePart1Length = length;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    /** The sideways part of the value line, as a share of the radius. */
    public void setValueLinePart2Length(float length) {
        this.valueLinePart2Length = length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    /** When on, the sideways part only reaches out as far as the label needs beyond the pie. */
    public void setValueLineVariableLength(boolean variableLength) {
        this.valueLineVariableLength = variableLength;
    }

    public boolean isValueLineVariableLength() {
        return valueLineVariableLength;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public PercentFormatter getValueFormatter() {
        return valueFormatter;
    }
}

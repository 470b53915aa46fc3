// Stand-in for MPAndroidChart's PieChart (not served by any registry): draws each entry as a slice
// in proportion to the total, with a hole in the middle, and writes each slice's label and value
// (as a percentage when asked) inside it or outside on a line. A tap selects a slice, which moves
// out; a drag turns the pie when rotation is on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Unlike MPAndroidChart's PieChart, this view never draws a legend, a description or centre text,
 * and writes each slice's label and value together on one line.
 */
public class PieChart extends Chart<PieData> {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private int centerTextColor = Color.BLACK;
    private float holeRadiusPercent = 50f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private int entryLabelColor = Color.WHITE;
    private Typeface entryLabelTypeface;
    private float entryLabelTextSize = Utils.convertDpToPixel(13f);
    private float centerX;
    private float centerY;
    private float radius;
    private float touchStartAngle;
    private float touchStartRotation;
    private boolean turning;
    private float downX;
    private float downY;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        holePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    /** Text in the hole; no centre text is set, so none is drawn. */
    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    /** The hole's radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    /** Where the first slice starts, in degrees clockwise from the right. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        this.entryLabelTypeface = typeface;
    }

    /** The entry label size in dp. */
    public void setEntryLabelTextSize(float sizeDp) {
        this.entryLabelTextSize = Utils.convertDpToPixel(sizeDp);
    }

    @Override
    protected boolean isEmpty() {
        return mData.getDataSet() == null || mData.getDataSet().getEntryCount() == 0;
    }

    private float total() {
        PieDataSet set = mData.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    protected Entry entryForHighlight(Highlight highlight) {
        int index = (int) highlight.getX();
        PieDataSet set = mData.getDataSet();
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    /** The start angle of each slice and, last, the end of the last one, in degrees. */
    private float[] sliceAngles() {
        PieDataSet set = mData.getDataSet();
        float total = total();
        float[] angles = new float[set.getEntryCount() + 1];
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angles[i] = angle;
            angle += total == 0 ? 0 : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * mPhaseY;
        }
        angles[set.getEntryCount()] = angle;
        return angles;
    }

    @Override
    protected float[] markerPosition(Highlight highlight, Entry entry) {
        float[] angles = sliceAngles();
        int index = (int) highlight.getX();
        double middle = Math.toRadians((angles[index] + angles[index + 1]) / 2f);
        return new float[]{centerX + (float) Math.cos(middle) * radius * 0.75f,
                centerY + (float) Math.sin(middle) * radius * 0.75f};
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        boolean outside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float left = mExtraLeftOffset;
        float top = mExtraTopOffset;
        float width = getWidth() - mExtraLeftOffset - mExtraRightOffset;
        float height = getHeight() - mExtraTopOffset - mExtraBottomOffset;
        centerX = left + width / 2f;
        centerY = top + height / 2f;
        float shift = Utils.convertDpToPixel(set.getSelectionShift());
        radius = Math.max(1f, Math.min(width, height) / 2f * (outside ? 0.65f : 1f) - shift);

        float[] angles = sliceAngles();
        float gap = (float) Math.toDegrees(Utils.convertDpToPixel(set.getSliceSpace()) / radius);
        slicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = angles[i + 1] - angles[i];
            if (sweep <= 0) {
                continue;
            }
            float r = radius + (isSelected(i) ? shift : 0);
            RectF oval = new RectF(centerX - r, centerY - r, centerX + r, centerY + r);
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angles[i] + gap / 2f, Math.max(0.1f, sweep - gap), true, slicePaint);
        }
        float holeRadius = radius * holeRadiusPercent / 100f;
        // Only the solid hole is drawn; MPAndroidChart also draws a half-transparent circle just
        // outside the hole, at 55 percent of the radius by default.
        if (holeRadius > 0) {
            canvas.drawCircle(centerX, centerY, holeRadius, holePaint);
        }
        drawLabels(canvas, set, angles, outside, holeRadius);
    }

    private boolean isSelected(int index) {
        return valuesToHighlight() && (int) mIndicesToHighlight[0].getX() == index;
    }

    private void drawLabels(Canvas canvas, PieDataSet set, float[] angles, boolean outside, float holeRadius) {
        float total = total();
        labelPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        linePaint.setColor(set.getValueLineColor());
        linePaint.setStrokeWidth(Utils.convertDpToPixel(set.getValueLineWidth()));
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            if (angles[i + 1] - angles[i] <= 0) {
                continue;
            }
            String label = entry.getLabel() == null ? "" : entry.getLabel();
            String value = "";
            if (set.isDrawValuesEnabled()) {
                float shown = usePercentValues && total != 0 ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                value = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(shown) : String.valueOf(shown);
            }
            // Label and value share one line joined by a space, whereas MPAndroidChart draws the
            // value with the value paint and the label on a separate line below it.
            String text = (label + " " + value).trim();
            double middle = Math.toRadians((angles[i] + angles[i + 1]) / 2f);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            if (outside) {
                labelPaint.setColor(set.getValueTextColor());
                labelPaint.setTypeface(set.getValueTypeface());
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float bend = radius * (1f + set.getValueLinePart1Length() * 0.5f);
                float x1 = centerX + cos * bend;
                float y1 = centerY + sin * bend;
                float arm = set.isValueLineVariableLength() ? radius * set.getValueLinePart2Length() * 0.3f
                        : radius * set.getValueLinePart2Length() * 0.5f;
                float x2 = x1 + (cos >= 0 ? arm : -arm);
                canvas.drawLine(centerX + cos * start, centerY + sin * start, x1, y1, linePaint);
                canvas.drawLine(x1, y1, x2, y1, linePaint);
                labelPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float pad = Utils.convertDpToPixel(2f);
                canvas.drawText(text, x2 + (cos >= 0 ? pad : -pad), y1 - (labelPaint.ascent() + labelPaint.descent()) / 2f, labelPaint);
            } else {
                labelPaint.setColor(entryLabelColor);
                labelPaint.setTypeface(entryLabelTypeface);
                // Inside text, values included, takes the entry label colour, typeface and size,
                // so the set's value text size and colour only reach outside text; MPAndroidChart
                // draws inside values with the set's value colour and size.
                labelPaint.setTextSize(entryLabelTextSize);
                labelPaint.setTextAlign(Paint.Align.CENTER);
                float r = (radius + holeRadius) / 2f;
                canvas.drawText(text, centerX + cos * r, centerY + sin * r - (labelPaint.ascent() + labelPaint.descent()) / 2f, labelPaint);
            }
        }
    }

    private float angleAt(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    /** The slice under a point, or -1. */
    private int sliceAt(float x, float y) {
        if (Math.hypot(x - centerX, y - centerY) > radius) {
            return -1;
        }
        float[] angles = sliceAngles();
        float angle = angleAt(x, y);
        for (int i = 0; i < angles.length - 1; i++) {
            float offset = ((angle - angles[i]) % 360f + 360f) % 360f;
            if (offset < angles[i + 1] - angles[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                touchStartAngle = angleAt(downX, downY);
                touchStartRotation = rotationAngle;
                turning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled && (turning || Math.hypot(event.getX() - downX, event.getY() - downY)
                        > Utils.convertDpToPixel(8f))) {
                    turning = true;
                    setRotationAngle(touchStartRotation + angleAt(event.getX(), event.getY()) - touchStartAngle);
                }
                return true;
            // Rotation stops as soon as the finger lifts; MPAndroidChart by default keeps the pie
            // turning after a drag and slows it down gradually.
            case MotionEvent.ACTION_UP:
                if (!turning) {
                    int index = sliceAt(event.getX(), event.getY());
                    if (index < 0 || isSelected(index)) {
                        highlightValue(null, true);
                    } else {
                        highlightValue(new Highlight(index, 0), true);
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}

// Stand-in for MPAndroidChart's Chart (not served by any registry): the base of the chart views.
// It holds the data given, draws it through its subclass (or the no-data text), keeps the
// highlighted values, draws the marker at each, tells the value-selected listener, and animates
// the values in along y.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected float mPhaseY = 1f;
    protected float mExtraTopOffset;
    protected float mExtraBottomOffset;
    protected float mExtraLeftOffset;
    protected float mExtraRightOffset;
    protected Highlight[] mIndicesToHighlight;

    private final Description description;
    private final Legend legend;
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private boolean drawMarkers = true;
    private ValueAnimator animator;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        Utils.init(context);
        description = new Description();
        legend = new Legend();
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    /** Extra space in dp above the content. */
    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Shows this data, dropping any highlight. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setDrawMarkers(boolean enabled) {
        this.drawMarkers = enabled;
    }

    /** Grows the values from zero to their height over the given time. */
    public void animateY(int durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        if (durationMillis <= 0) {
            mPhaseY = 1f;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        mPhaseY = 0f;
        animator.start();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights the value at x in the given data set and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(new Highlight(x, dataSetIndex), true);
    }

    /** Highlights this value (null clears) without telling the listener. */
    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /** Highlights this value, or clears the highlight for null or a value with no entry. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight == null || mData == null ? null : entryForHighlight(highlight);
        if (entry == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{highlight};
        }
        if (callListener && selectionListener != null) {
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    /** The entry a highlight points at, or null. */
    protected abstract Entry entryForHighlight(Highlight highlight);

    /** The pixel position a marker for this highlighted entry points at. */
    protected abstract float[] markerPosition(Highlight highlight, Entry entry);

    /** True when there is nothing to draw. */
    protected abstract boolean isEmpty();

    protected abstract void drawChart(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            }
            return;
        }
        drawChart(canvas);
        if (marker != null && drawMarkers && valuesToHighlight()) {
            for (Highlight highlight : mIndicesToHighlight) {
                Entry entry = entryForHighlight(highlight);
                if (entry != null) {
                    float[] position = markerPosition(highlight, entry);
                    marker.refreshContent(entry, highlight);
                    marker.draw(canvas, position[0], position[1]);
                }
            }
        }
    }
}

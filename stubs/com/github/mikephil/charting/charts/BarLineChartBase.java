// Stand-in for MPAndroidChart's BarLineChartBase (not served by any registry): a chart drawn against
// an x axis and left and right y axes. It fits the axes to the data (or the bounds set), lays out
// the content area inside the offsets and labels, draws grid, data and labels, and answers
// touches through its touch listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Both y axes are fitted to the y range of all data sets together, and no legend or description is
 * drawn; in MPAndroidChart each y axis is fitted only to the sets that depend on it, and the
 * legend and description are drawn after the data.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;

    private final BarLineChartTouchListener touchListener;
    private final Paint gridBackgroundPaint = new Paint();
    /**
     * On by default here, while MPAndroidChart leaves the grid background off until
     * setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    private boolean scaleEnabled = true;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        touchListener = new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        this.mXAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        this.mAxisRendererLeft = renderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Pinch zoom; the stand-in does not zoom, so this is kept only as set. */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || isEmpty()) {
            return false;
        }
        return touchListener.onTouch(this, event);
    }

    @Override
    protected boolean isEmpty() {
        return mData.getEntryCount() == 0;
    }

    /** Room in x units added on each side of the data, e.g. half a bar. */
    protected float xMargin() {
        return 0f;
    }

    @Override
    protected Entry entryForHighlight(Highlight highlight) {
        IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        Entry nearest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (nearest == null || Math.abs(e.getX() - highlight.getX()) < Math.abs(nearest.getX() - highlight.getX())) {
                nearest = e;
            }
        }
        return nearest != null && Math.abs(nearest.getX() - highlight.getX()) < 0.5f ? nearest : null;
    }

    /** The highlight of the entry nearest to a touch, by x, or null when there are no entries. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        // Only the touch x is used here, and an entry at any distance can win; MPAndroidChart also
        // weighs y and returns null beyond the chart's maximum highlight distance.
        float value = mLeftAxisTransformer.pixelToValueX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(e.getX() - value);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] markerPosition(Highlight highlight, Entry entry) {
        float[] point = {entry.getX(), entry.getY() * mPhaseY};
        mLeftAxisTransformer.pointValuesToPixel(point);
        return point;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float[] range = mData.getRange();
        float xMin = range[0] - xMargin();
        float xMax = range[1] + xMargin();
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        mAxisLeft.calculate(range[2], range[3]);
        mAxisRight.calculate(range[2], range[3]);
        mXAxisRenderer.computeAxis(xMin, xMax);
        mAxisRendererLeft.computeAxis(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mAxisRendererRight.computeAxis(mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());

        float labelSpace = mXAxisRenderer.labelSpace();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mViewPortHandler.setDimens(getWidth(), getHeight(),
                mExtraLeftOffset + yLabelWidth(mAxisLeft),
                mExtraTopOffset + (bottom ? 0 : labelSpace),
                mExtraRightOffset + yLabelWidth(mAxisRight),
                mExtraBottomOffset + (bottom ? labelSpace : 0));
        mLeftAxisTransformer.prepare(xMin, xMax, mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mRightAxisTransformer.prepare(xMin, xMax, mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());

        if (drawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), gridBackgroundPaint);
        }
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        drawData(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0;
        }
        Paint paint = new Paint();
        paint.setTextSize(axis.getTextSize());
        paint.setTypeface(axis.getTypeface());
        float widest = 0;
        for (int i = 0; i < axis.mEntryCount; i++) {
            widest = Math.max(widest, paint.measureText(axis.getValueFormatter().getFormattedValue(axis.mEntries[i], axis)));
        }
        return widest + Utils.convertDpToPixel(8f);
    }

    /** True when this entry is the highlighted one of its data set. */
    protected boolean isHighlighted(int dataSetIndex, Entry entry) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            if (highlight.getDataSetIndex() == dataSetIndex && entryForHighlight(highlight) == entry) {
                return true;
            }
        }
        return false;
    }

    protected abstract void drawData(Canvas canvas);
}

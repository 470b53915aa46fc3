// Stand-in for MPAndroidChart's MarkerView (not served by any registry): a layout drawn by the chart
// at the highlighted value, kept inside the chart's bounds.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    private Chart<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        measureAndLayout();
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(Chart<?> chart) {
        this.chartView = chart;
    }

    /** Where the marker's top left sits relative to the point it marks. */
    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    /** getOffset(), moved so that the marker stays inside the chart. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        if (posX + offset.x < 0) {
            offset.x = -posX;
        } else if (chartView != null && posX + getWidth() + offset.x > chartView.getWidth()) {
            offset.x = chartView.getWidth() - posX - getWidth();
        }
        if (posY + offset.y < 0) {
            offset.y = -posY;
        } else if (chartView != null && posY + getHeight() + offset.y > chartView.getHeight()) {
            offset.y = chartView.getHeight() - posY - getHeight();
        }
        return offset;
    }

    /** Called before each draw with the value marked; lays the content out again. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}

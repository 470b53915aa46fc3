// Stand-in for MPAndroidChart's BarLineChartTouchListener (not served by any registry): a tap
// highlights the value nearest to it (a tap on the highlighted one clears it) and a drag moves
// the highlight along with the finger.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public class BarLineChartTouchListener implements View.OnTouchListener {

    private final BarLineChartBase<?> chart;
    private final float dragTriggerDistance;
    private float downX;
    private float downY;
    private boolean dragging;

    /**
     * The touch matrix argument is ignored: unlike the library listener, this one never pans,
     * zooms or flings the chart.
     */
    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        this.chart = chart;
        this.dragTriggerDistance = Utils.convertDpToPixel(dragTriggerDistance);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || Math.hypot(event.getX() - downX, event.getY() - downY) > dragTriggerDistance) {
                    dragging = true;
                    Highlight highlight = chart.getHighlightByTouchPoint(event.getX(), event.getY());
                    Highlight[] current = chart.getHighlighted();
                    if (highlight != null && (current == null || !highlight.equalTo(current[0]))) {
                        chart.highlightValue(highlight, true);
                    }
                }
                break;
            // Taps highlight whatever the chart's highlight-per-tap setting, which the library
            // listener checks first.
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    Highlight highlight = chart.getHighlightByTouchPoint(event.getX(), event.getY());
                    Highlight[] current = chart.getHighlighted();
                    if (highlight == null || (current != null && highlight.equalTo(current[0]))) {
                        chart.highlightValue(null, true);
                    } else {
                        chart.highlightValue(highlight, true);
                    }
                    v.performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }
}

// Stand-in for MPAndroidChart's ViewPortHandler (not served by any registry): the chart's size and
// the content area inside its offsets, where the data is drawn.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

public class ViewPortHandler {

    private final Matrix matrixTouch = new Matrix();
    private final RectF contentRect = new RectF();
    private float chartWidth;

    /** Sets the chart's size and the offsets of the content area from each side. */
    public void setDimens(float width, float height, float offsetLeft, float offsetTop, float offsetRight,
                          float offsetBottom) {
        chartWidth = width;
        contentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, width - offsetRight),
                Math.max(offsetTop, height - offsetBottom));
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentRight() {
        return contentRect.right;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentBottom() {
        return contentRect.bottom;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float getChartWidth() {
        return chartWidth;
    }


    public boolean isInBoundsX(float x) {
        return x >= contentRect.left - 1 && x <= contentRect.right + 1;
    }
}

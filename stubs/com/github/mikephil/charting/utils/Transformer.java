// Stand-in for MPAndroidChart's Transformer (not served by any registry): maps chart values to
// pixels of the content area for the value ranges the chart last set.
package com.github.mikephil.charting.utils;

public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1;
    private float yMin;
    private float yRange = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xRange = xMax > xMin ? xMax - xMin : 1;
        this.yMin = yMin;
        this.yRange = yMax > yMin ? yMax - yMin : 1;
    }

    /** Turns x,y value pairs in place into pixel positions. */
    public void pointValuesToPixel(float[] points) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = viewPortHandler.contentLeft() + (points[i] - xMin) / xRange * viewPortHandler.contentWidth();
            points[i + 1] = viewPortHandler.contentBottom()
                    - (points[i + 1] - yMin) / yRange * (viewPortHandler.contentBottom() - viewPortHandler.contentTop());
        }
    }

    /** The x value at a pixel position. */
    public float pixelToValueX(float pixelX) {
        float width = viewPortHandler.contentWidth();
        return xMin + (width > 0 ? (pixelX - viewPortHandler.contentLeft()) / width : 0) * xRange;
    }
}

// Stand-in for MPAndroidChart's Highlight (not served by any registry): the selected value, by its
// x and the index of its data set (for a pie, x is the slice index).
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** True when both point at the same value. */
    public boolean equalTo(Highlight other) {
        return other != null && other.x == x && other.dataSetIndex == dataSetIndex;
    }
}

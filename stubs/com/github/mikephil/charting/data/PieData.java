// Stand-in for MPAndroidChart's PieData (not served by any registry): the slices of a pie chart and
// how their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

public class PieData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setDrawValues(boolean enabled) {
        dataSet.setDrawValues(enabled);
    }

    public void setValueTextSize(float sizeDp) {
        dataSet.setValueTextSize(sizeDp);
    }

    public void setValueTypeface(Typeface typeface) {
        dataSet.setValueTypeface(typeface);
    }

    public void setValueTextColor(int color) {
        dataSet.setValueTextColor(color);
    }
}

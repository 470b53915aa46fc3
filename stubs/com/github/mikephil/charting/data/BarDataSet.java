// Stand-in for MPAndroidChart's BarDataSet (not served by any registry): a series of bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setHighLightAlpha(int alpha) {
        this.highLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }
}

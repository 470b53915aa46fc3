// Stand-in for MPAndroidChart's BarLineScatterCandleBubbleData (not served by any registry): the
// series of a chart with x and y axes, and the range their values span.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineScatterCandleBubbleData<T extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> {

    private final List<T> dataSets;

    protected BarLineScatterCandleBubbleData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** {xMin, xMax, yMin, yMax} over all entries; zeros when there are none. */
    public float[] getRange() {
        float[] range = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (T set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                range[0] = Math.min(range[0], e.getX());
                range[1] = Math.max(range[1], e.getX());
                range[2] = Math.min(range[2], e.getY());
                range[3] = Math.max(range[3], e.getY());
            }
        }
        return getEntryCount() == 0 ? new float[4] : range;
    }
}

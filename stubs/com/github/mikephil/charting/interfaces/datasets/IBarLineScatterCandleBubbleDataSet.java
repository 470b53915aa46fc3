// Stand-in for MPAndroidChart's IBarLineScatterCandleBubbleDataSet (not served by any registry):
// a series drawn against x and y axes.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor(int index);

    int getHighLightColor();
}

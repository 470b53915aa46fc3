// Stand-in for MPAndroidChart's ILineDataSet (not served by any registry).
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Declares only some of the library interface's methods; getCircleHoleColor, for one, is absent.
 */
public interface ILineDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {

    float getLineWidth();

    LineDataSet.Mode getMode();

    float getCubicIntensity();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    boolean isVerticalHighlightIndicatorEnabled();

    boolean isHorizontalHighlightIndicatorEnabled();

    float getHighlightLineWidth();
}

// Stand-in for MPAndroidChart's PercentFormatter (not served by any registry): a value as a
// percentage text in the given number format, e.g. "33 %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {

    private final DecimalFormat format;

    public PercentFormatter(DecimalFormat format) {
        this.format = format;
    }

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}

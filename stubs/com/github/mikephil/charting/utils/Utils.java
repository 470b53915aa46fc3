// Stand-in for MPAndroidChart's Utils (not served by any registry): dp conversion and text width.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;

public final class Utils {

    private static float density = Resources.getSystem().getDisplayMetrics().density;

    private Utils() {
    }

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        return dp * density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    /** The height of a line of text drawn with the paint. */
    public static float calcTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}

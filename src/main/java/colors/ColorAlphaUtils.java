package colors;

import androidx.core.graphics.ColorUtils;

/**
 * Alpha changes and compositing of ARGB colours.
 */
public final class ColorAlphaUtils {

    private ColorAlphaUtils() {
    }

    /** Draws top over bottom and returns the resulting colour. */
    public static int blend(int top, int bottom) {
        return ColorUtils.compositeColors(top, bottom);
    }

    /** The colour with its alpha replaced by alpha (0-255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}

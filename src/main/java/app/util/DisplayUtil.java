/*
 * Converts dp to pixels and captures the screen metrics once, when the class loads.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.eldaza.money.App;

public class DisplayUtil {

    private static float SCALED_DENSITY;
    private static float DENSITY;
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;

    static {
        // Runs at class load, so App.getInstance() must already be set; the screen size is read
        // only here and does not follow later rotation or resizing.
        DisplayMetrics displayMetrics = App.getInstance().getResources().getDisplayMetrics();

        DENSITY = displayMetrics.density;
        SCALED_DENSITY = displayMetrics.scaledDensity;
        SCREEN_HEIGHT = displayMetrics.heightPixels;
        SCREEN_WIDTH = displayMetrics.widthPixels;
    }

    public static float dpToPxFloat(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    /**
     * The cast truncates toward zero: at density 1.5, 10.5 dp is 15.75 px and becomes 15, while
     * dpToPxFloat keeps the fraction.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);

    }
}

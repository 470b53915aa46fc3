package app.util;

import android.content.Context;

/**
 * Size of the system status bar.
 */
public class StatusBarUtils {

    /** The status bar height in pixels, or 0 when the system does not define it. */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}

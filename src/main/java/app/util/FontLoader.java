/*
 * Loads the app's text typeface from bundled font assets by a numeric type, and keeps the one
 * chosen in preferences cached until clearCache().
 */
package app.util;

import android.graphics.Typeface;

import com.eldaza.money.App;

public class FontLoader {
    private static Typeface cachedTypeface;

    /**
     * Type 1000 gives the system default; any other number loads a new Typeface from assets on
     * every call, and the onlyCache flag does not change that.
     */
    public static Typeface loadTypeface(int fontType, boolean onlyCache) {
        if (fontType == 1000) {
            return Typeface.DEFAULT;
        } else {
            return Typeface.createFromAsset(App.getInstance().getAssets(), getFontPath(fontType));
        }
    }

    /**
     * Numbers without a case, including 0 and 7, fall through to fonts/d.otf.
     */
    private static String getFontPath(int i) {
        switch (i) {
            case 1:
                return "fonts/bitter.otf";
            case 2:
                return "fonts/montserrat.otf";
            case 3:
                return "fonts/Rousseau-Deco-2.ttf";
            case 4:
                return "fonts/lato.ttf";
            case 5:
                return "fonts/objectivity-medium-8.otf";
            case 6:
                return "fonts/Syke-Regular-2.otf";
            default:
                switch (i) {
                    case 8:
                        return "fonts/Facon-2.ttf";
                    case 9:
                        return "fonts/BebasNeue.ttf";
                    case 10:
                        return "fonts/productsans.ttf";
                    default:
                        return "fonts/d.otf";
                }
        }
    }

    public static void clearCache() {
        cachedTypeface = null;
    }

    public static Typeface getTypeface() {
        if (cachedTypeface == null) {
            // The stored font_type defaults to 0, which maps to fonts/d.otf; a stored -1 skips
            // loading, so this returns null and tries again on the next call.
            int position = App.getInstance().getPreferences().getInt("font_type", 0);
            if (position != -1) {
                Typeface typeface = FontLoader.loadTypeface(position, true);
                cachedTypeface = typeface;
            }
        }
        return cachedTypeface;
    }
}

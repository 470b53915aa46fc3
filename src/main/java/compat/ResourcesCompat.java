/*
 * Static forwards to AndroidX ResourcesCompat for colours and drawables. Callers pass a theme, or
 * null for none, and get themed values where the platform supports them.
 */
package compat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Colours and drawables read with an optional theme.
 */
public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    public static int getColor(Resources resources, int colorRes, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getColor(resources, colorRes, theme);
    }

    public static Drawable getDrawable(Resources resources, int drawableRes, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(resources, drawableRes, theme);
    }
}

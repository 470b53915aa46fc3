package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.appcompat.view.ContextThemeWrapper;

import res.ColorRes;

import compat.ResourcesCompat;

public final class DrawableLoader {

    /**
     * Cleared permanently after a NoClassDefFoundError. From then on every load goes straight to
     * the compat loader.
     */
    private static volatile boolean frameworkEnabled = true;

    /**
     * Return the drawable that is associated with the specified resource
     * id. This uses the resource context's current theme.
     */
    public static Drawable load(Context context, Context resourceContext, int resId) {
        return loadInternal(context, resourceContext, resId, null);
    }

    /**
     * Tries the framework loader first. IllegalStateException is rethrown for the app's own
     * package; for another package the drawable is loaded without theming. NotFoundException falls
     * through to the compat loader, which uses the resource context's theme when none is given.
     */
    private static Drawable loadInternal(Context context, Context resourceContext, int resId,
                                         Resources.Theme theme) {
        try {
            if (frameworkEnabled) {
                return loadFramework(resourceContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            frameworkEnabled = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            // Drawables from another package are returned without theming.
            return ColorRes.getDrawable(resourceContext, resId);
        } catch (Resources.NotFoundException e) {
            // Fall back to the compat loader below.
        }

        return loadCompat(resourceContext, resId, theme != null ? theme : resourceContext.getTheme());
    }

    private static Drawable loadCompat(Context context, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    /**
     * Wraps the context only when a theme is given, so otherwise the context's own theme applies.
     */
    private static Drawable loadFramework(Context context, int resId, Resources.Theme theme) {
        return AppCompatResources.getDrawable(theme != null
                ? new ContextThemeWrapper(context, theme)
                : context, resId);
    }

    /**
     * Version of {@link #load(Context, Context, int)} that allows you to specify
     * a specific theme to apply to the drawable.
     */
    public static Drawable loadWithTheme(Context context, int resId, Resources.Theme theme) {
        return loadInternal(context, context, resId, theme);
    }


}

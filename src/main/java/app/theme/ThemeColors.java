/*
 * Resolves colours from theme attributes and blends colours using alpha. The plain lookups
 * delegate to ThemeAttributes. getThemeColorOrDefault adds a fallback colour and loads
 * resource-backed values, and getViewColorOrDefault uses it. scaleAlpha fades a colour and then
 * lays it over a background through composeColor.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import resources.ThemeAttributes;

import colors.ColorAlphaUtils;

/**
 * 主题色获取工具类.
 */
public class ThemeColors {

    /**
     * 取得指定attr对应的颜色.
     *
     * @param context   应用上下文对象
     * @param attrId    attr的ID
     * @return attr的值
     */
    public static int getThemeColor(Context context, int attrId, String attrStr) {
        return ThemeAttributes.resolveColor(context, attrId, attrStr);
    }

    /**
     * 取得view中指定attr对应的颜色.
     */
    public static int getViewThemeColor(View view, int defaultAttrId) {
        return ThemeAttributes.resolveViewColor(view, defaultAttrId);
    }

    /**
     * 取得view所在主题中attr对应的颜色, 如果不存在则使用默认颜色.
     */
    public static int getViewColorOrDefault(View view, int attrId, int defaultColor) {
        // Resolves the attribute against the view's own context, so the theme applied to that view
        // is used.
        return getThemeColorOrDefault(view.getContext(), attrId, defaultColor);
    }

    public static int composeColor(int bottom, int top) {
        // The arguments reach blend in the reverse order: top first, bottom second.
        return ColorAlphaUtils.blend(top, bottom);
    }

    public static int scaleAlpha(int background, int color, float factor) {
        // Example: alpha 200 with factor 0.5 rounds to 100, and the faded colour is then laid over
        // background.
        int alpha = Math.round(Color.alpha(color) * factor);
        int scaledColor = ColorAlphaUtils.withAlpha(color, alpha);
        return composeColor(background, scaledColor);
    }

    public static int getThemeColorOrDefault(Context context, int attrId, int defaultColor) {
        TypedValue value = ThemeAttributes.resolveAttribute(context, attrId);
        // Returns the resolved colour, loading a referenced colour resource or colour state list. A
        // missing attribute, reported as null, falls back to defaultColor.
        int color = value != null ? value.data : defaultColor;
        // Colour-int types keep value.data. Any other type that carries a resource id, such as a
        // reference, is loaded through ContextCompat instead.
        if (value != null && (value.type < TypedValue.TYPE_FIRST_COLOR_INT
                || value.type > TypedValue.TYPE_LAST_COLOR_INT) && value.resourceId != 0) {
            color = ContextCompat.getColor(context, value.resourceId);
        }
        return color;
    }
}

package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * View helpers. The boolean of setVisible, setViewVisible, setGone, setVisibility and
 * setFooterVisible tells whether the view is removed (GONE); setHidden makes it INVISIBLE and
 * keeps its space.
 */
public class ViewUtils {

    /** The text of the field with surrounding whitespace removed; never null. */
    public static String getText(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    public static String getTextValue(EditText editText) {
        return getText(editText);
    }

    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static void setVisible(View view, boolean gone) {
        setGone(view, gone);
    }

    public static void setViewVisible(View view, boolean gone) {
        setGone(view, gone);
    }

    public static void setVisibility(View view, boolean gone) {
        setGone(view, gone);
    }

    public static void setFooterVisible(View view, boolean gone) {
        setGone(view, gone);
    }

    public static void setHidden(View view, boolean hidden) {
        view.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    /** A visible view is removed, any other is shown. */
    public static void toggleVisibility(View view, boolean visible) {
        setGone(view, visible);
    }

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Lets the screen fill the whole window. */
    public static void setupWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** The image keeps its aspect ratio in the view's width. */
    public static void setupImage(ImageView imageView) {
        imageView.setAdjustViewBounds(true);
    }

    /** Clips the view to a rectangle with rounded corners of the given radius in pixels. */
    public static void setCornerRadius(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static void setClipRadius(View view, float radius) {
        setCornerRadius(view, radius);
    }

    /** The content is laid out behind a transparent status bar. */
    public static void setTransparentStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucentStatus(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** Light status bar icons, for dark (night) screens. */
    public static void setDarkStatusBar(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Dark status bar icons, for light screens. */
    public static void setLightStatusBar(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The colour that the context's theme gives the attribute, e.g. R.attr.dividerColor. */
    public static int resolveThemeColor(Context context, int attrId) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attrId, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    /** Reserves height pixels above the activity's content for the status bar. */
    public static void setStatusBarHeight(Activity activity, int height) {
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.setPadding(content.getPaddingLeft(), height, content.getPaddingRight(),
                    content.getPaddingBottom());
        }
    }
}

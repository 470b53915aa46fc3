/*
 * Frame layout that turns the top system window inset into its own top padding and consumes the
 * insets so children receive none. Left, right and bottom padding are reset to 0 each time insets
 * arrive.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class CustomInsetFrameLayout extends FrameLayout {

    public CustomInsetFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        return super.fitSystemWindows(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setPadding(0, insets.getSystemWindowInsetTop(),
                0, 0);
        return insets.consumeSystemWindowInsets();
    }


}

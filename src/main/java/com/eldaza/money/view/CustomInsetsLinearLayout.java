/*
 * Linear layout that records the left, top and right system window insets, then clears them before
 * the default fitting, so only the bottom inset reaches the superclass.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class CustomInsetsLinearLayout extends LinearLayout {

    private int[] insets = new int[4];

    public CustomInsetsLinearLayout(Context context) {
        super(context);
    }

    public CustomInsetsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        this.insets[0] = insets.left;
        this.insets[1] = insets.top;
        this.insets[2] = insets.right;
        insets.left = 0;
        insets.top = 0;
        insets.right = 0;
        return super.fitSystemWindows(insets);
    }


    /**
     * Returns the live array, indexed left, top, right, so later inset passes are visible to
     * earlier callers.
     */
    public final int[] getInsets() {
        return this.insets;
    }
}

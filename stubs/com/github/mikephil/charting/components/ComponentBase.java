// Stand-in for MPAndroidChart's ComponentBase (not served by any registry): a part of a chart that
// can be switched off, with its text style.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {

    private boolean enabled = true;
    private float textSize = Utils.convertDpToPixel(10f);
    private int textColor = Color.BLACK;
    private Typeface typeface;
    private float yOffset = Utils.convertDpToPixel(5f);

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The text size in dp. */
    public void setTextSize(float sizeDp) {
        this.textSize = Utils.convertDpToPixel(sizeDp);
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /** The gap in dp between the labels and the content area. */
    public void setYOffset(float offsetDp) {
        this.yOffset = Utils.convertDpToPixel(offsetDp);
    }

    public float getYOffset() {
        return yOffset;
    }
}

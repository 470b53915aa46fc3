/*
 * A FrameLayout measured with its width spec in both dimensions, which keeps it square.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reusing the width spec gives the height the same limit and mode as the width, so an
        // exact 200px width gives an exact 200px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

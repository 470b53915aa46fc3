/*
 * A FrameLayout whose height is always 1.2 times its measured width.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RectFrameLayout extends FrameLayout {

    public RectFrameLayout(Context context) {
        super(context);
    }

    public RectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is discarded. A width of 300px yields an exact height of 360px,
        // with the product cast down to a whole pixel.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * 1.2), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * An ImageView measured with its width spec in both dimensions, so its height follows the width
 * constraint.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored, and the width spec alone decides both sides.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}

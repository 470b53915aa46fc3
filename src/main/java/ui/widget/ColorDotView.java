/*
 * Image view drawn as a colored circle: its background is an oval ShapeDrawable painted with the
 * constructor's color and raised by an elevation of 4 density-independent pixels.
 * setBackgroundColor recolors that oval's paint instead of replacing the background.
 */
package ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

@SuppressLint({"ViewConstructor", "AppCompatCustomView"})
public class ColorDotView extends ImageView {

    int dotRadius;

    public ColorDotView(Context context, int color) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // 3.5 density-independent pixels converted to pixels and truncated by the cast; e.g.
        // density 1.5 gives 5.25, which becomes 5.
        dotRadius = (int) (3.5f * density);
        ShapeDrawable myCircle = new ShapeDrawable(new OvalShape());

        // 按密度设置elevation
        setElevation(4 * density);
        Paint circlePaint = myCircle.getPaint();
        circlePaint.setColor(color);
        setBackground(myCircle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackgroundColor(int color) {
        // If the background has been replaced by something other than a ShapeDrawable, this call
        // does nothing.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
}

/*
 * A RecyclerView that replaces its height constraint during measuring so it grows to fit all of
 * its content instead of being limited by its parent.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class UnRecyclerView extends RecyclerView {
    public UnRecyclerView(Context context) {
        super(context);
    }

    public UnRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 stays within
        // the size bits. With AT_MOST and this near-unbounded limit, the list's height becomes the
        // full height of its laid-out items, whatever height the parent asked for.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

}

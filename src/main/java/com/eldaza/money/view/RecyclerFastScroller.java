/*
 * Links a side bar and a RecyclerView both ways. After attachRecyclerView, every list scroll runs
 * updateHandle, which hides the bar when nothing can scroll and otherwise moves the handle in step
 * with the scroll offset. Touches on the bar map their height fraction to an adapter position and
 * scroll the list there.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bar beside a RecyclerView whose handle follows the list's scroll position. Touching or dragging
 * along the bar scrolls the list to the matching item.
 */
public class RecyclerFastScroller extends FrameLayout {

    private final View handle;
    private RecyclerView recyclerView;

    public RecyclerFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = new View(context);
        // The app's primary colour; the handle is 48dp tall.
        handle.setBackgroundColor(Color.parseColor("#1FB7EC"));
        // Full width and 48dp tall, which is 144px at density 3.
        addView(handle, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Until the first scroll event the bar keeps its initial visibility.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateHandle();
            }
        });
    }

    private void updateHandle() {
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        // Nothing to scroll: the bar hides until the list outgrows the screen.
        setVisibility(range > 0 ? VISIBLE : INVISIBLE);
        if (range > 0) {
            // Offset over range runs from 0 at the top to 1 at the bottom. Offset 300 of range
            // 600, on a 1000px bar with a 144px handle, gives 0.5 × 856 = 428px.
            float fraction = recyclerView.computeVerticalScrollOffset() / (float) range;
            handle.setTranslationY(fraction * (getHeight() - handle.getHeight()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Clamped so that drags past either end map to the first or last item. With 101
                // items, a touch a quarter of the way down gives round(0.25 × 100) = 25.
                float fraction = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
                int count = recyclerView.getAdapter().getItemCount();
                if (count > 0) {
                    recyclerView.scrollToPosition(Math.round(fraction * (count - 1)));
                }
                // Returning true on ACTION_DOWN claims the gesture, so the following move events
                // reach this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

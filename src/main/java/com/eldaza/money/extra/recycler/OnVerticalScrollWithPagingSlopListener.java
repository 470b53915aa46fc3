/*
 * Adds up vertical scroll distance per direction and fires onStart or onStop once the total passes
 * the platform's scaled paging touch slop, starting over when scrolling goes idle.
 */
package com.eldaza.money.extra.recycler;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ScrollListener;

public abstract class OnVerticalScrollWithPagingSlopListener extends ScrollListener {

    /**
     * Calls onStart() once the scroll accumulated downwards passes the paging touch slop,
     * and onStop() once the scroll accumulated upwards does.
     */
    public OnVerticalScrollWithPagingSlopListener(Context context) {
        pagingSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    private final int pagingSlop;
    private int scrollDistance;

    @Override
    public void onScrolledDown(int dy) {
        // A change of direction restarts the total at dy. With a slop of 24, downward steps of 10,
        // 10 and 10 give totals of 10, 20 and 30, so onStart runs on the third step and again on
        // each later step in that direction.
        scrollDistance = scrollDistance > 0 ? scrollDistance + dy : dy;
        if (scrollDistance > pagingSlop) {
            onStart();
        }
    }

    @Override
    public void onScrolledUp(int dy) {
        scrollDistance = scrollDistance < 0 ? scrollDistance + dy : dy;
        if (scrollDistance < -pagingSlop) {
            onStop();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.scrollDistance = 0;
        }
    }
}

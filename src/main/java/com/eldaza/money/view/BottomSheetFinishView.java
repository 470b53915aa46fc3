/*
 * Hosts content in a bottom sheet that closes its Activity when swiped away. The sheet starts
 * expanded. While it is dragged or sliding, the status bar height is set to 0; when it returns to
 * expanded, the height saved on window attachment is restored. The context must be an Activity,
 * since the callbacks and onAttachedToWindow cast it to one.
 */
package com.eldaza.money.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import com.eldaza.money.R;

import app.util.ViewUtils;

public class BottomSheetFinishView extends FrameLayout {

    private ViewPagerBottomSheetBehavior<View> behavior;
    /**
     * Read in onAttachedToWindow; an expanded state reported before attachment restores 0.
     */
    private int statusBarHeight;
    private int scrimColor = Color.parseColor("#aa000000");

    public BottomSheetFinishView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.activity_base_bottom_sheet, this, true);
        findViewById(R.id.bg);

        View bottomSheet = findViewById(R.id.bottomsheet_container);
        behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
        behavior.setBottomSheetCallback(new ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int newState) {
                Log.d("BottomSheetFinishView", "onStateChanged: " + newState);
                switch (newState) {
                    case ViewPagerBottomSheetBehavior.STATE_DRAGGING:
                        ViewUtils.setStatusBarHeight((Activity) BottomSheetFinishView.this.getContext(), 0);
                        break;
                    case ViewPagerBottomSheetBehavior.STATE_HIDDEN:
                        ((Activity) BottomSheetFinishView.this.getContext()).finish();
                        break;
                    case ViewPagerBottomSheetBehavior.STATE_EXPANDED:
                        ViewUtils.setStatusBarHeight((Activity) BottomSheetFinishView.this.getContext(), statusBarHeight);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(View view, float v) {
                Log.d("BottomSheetFinishView", "onSlide: " + v);

                // Runs for every slide offset, so the status bar height stays 0 during any
                // movement.
                ViewUtils.setStatusBarHeight((Activity) BottomSheetFinishView.this.getContext(), 0);

            }
        });
        // Requested at construction, before onAttachedToWindow has stored the status bar height.
        behavior.setState(ViewPagerBottomSheetBehavior.STATE_EXPANDED);
    }

    public ViewPagerBottomSheetBehavior<View> getBehavior() {
        return behavior;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        statusBarHeight = ViewUtils.getStatusBarHeight((Activity) getContext());

    }

    public void setBottomSheetEnable(boolean enable) {
        // When false the sheet cannot be hidden, so swiping no longer finishes the Activity.
        behavior.setHideable(enable);
    }
}

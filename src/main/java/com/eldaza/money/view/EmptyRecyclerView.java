/*
 * A RecyclerView that shows an external empty view whenever its adapter has no items. It also
 * fills in grid animation parameters, so a GridLayoutAnimationController can animate children
 * placed by a GridLayoutManager. An observer registered on the current adapter reruns the empty
 * check after every data change.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

  /**
   * May stay null; updateEmptyView does nothing until it is set.
   */
  View emptyView;

  public EmptyRecyclerView(Context context) {
    super(context);
  }

  public EmptyRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Positions are counted from the last child, so the last child sits in the last column of the
   * last row and any short row comes first. With count 5 and 3 columns, rowsCount is 2. Index 4 is
   * at row 1, column 2; index 2 is at row 1, column 0; index 0 is at row 0, column 1. Other layout
   * managers use the default parameters.
   */
  @Override
  protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params,
                                                 int index, int count) {
    Adapter adapter = getAdapter();
    LayoutManager layoutManager = getLayoutManager();

    if (adapter != null && layoutManager instanceof GridLayoutManager) {
      GridLayoutAnimationController.AnimationParameters animationParams = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

      if (animationParams == null) {
        animationParams = new GridLayoutAnimationController.AnimationParameters();
        params.layoutAnimationParameters = animationParams;
      }

      int columns = ((GridLayoutManager) layoutManager)
          .getSpanCount();
      animationParams.count = count;
      animationParams.index = index;
      animationParams.columnsCount = columns;
      // Ceiling division: 5 children in 3 columns give (5+2)/3 = 2 rows.
      animationParams.rowsCount = (count + columns - 1) / columns;

      final int invertedIndex = count - 1 - index;
      animationParams.column = columns - 1 - (invertedIndex
          % columns);
      animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;

    } else {
      super.attachLayoutAnimationParameters(child, params, index, count);
    }
  }

  /**
   * Every callback reruns updateEmptyView, so inserts, removals, moves and changes all resync the
   * empty view.
   */
  final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
    @Override
    public void onChanged() {
      super.onChanged();
      updateEmptyView();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      super.onItemRangeChanged(positionStart, itemCount);
      updateEmptyView();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      super.onItemRangeInserted(positionStart, itemCount);
      updateEmptyView();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      super.onItemRangeRemoved(positionStart, itemCount);
      updateEmptyView();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      super.onItemRangeMoved(fromPosition, toPosition, itemCount);
      updateEmptyView();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      super.onItemRangeChanged(positionStart, itemCount, payload);
      updateEmptyView();
    }
  };

  /**
   * The observer moves from the old adapter to the new one. Without the unregister, the old
   * adapter would keep calling updateEmptyView.
   */
  @Override
  public void setAdapter(RecyclerView.Adapter adapter) {
    RecyclerView.Adapter oldAdapter = getAdapter();
    if (oldAdapter != null) {
      oldAdapter.unregisterAdapterDataObserver(adapterObserver);
    }
    super.setAdapter(adapter);
    if (adapter != null) {
      adapter.registerAdapterDataObserver(adapterObserver);
    }
  }

  /**
   * Syncs at once, so an adapter set earlier takes effect immediately.
   */
  public void setEmptyView(View emptyView) {
    this.emptyView = emptyView;
    updateEmptyView();
  }

  /**
   * Needs both an empty view and an adapter. Zero items shows the empty view, and one or more
   * hides it.
   */
  void updateEmptyView() {
    if (emptyView != null && getAdapter() != null) {
      emptyView.setVisibility(getAdapter().getItemCount() > 0 ? GONE : VISIBLE);
    }
  }
}

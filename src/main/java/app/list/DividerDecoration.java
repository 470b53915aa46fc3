/*
 * Draws a drawable divider between the items of a list laid out by a LinearLayoutManager, vertical
 * or horizontal. getItemOffsets reserves the divider's intrinsic height or width before every item
 * after position 0. onDrawOver paints the divider in that gap across the list's padded span, and
 * can also paint one before the first attached child and after the last one.
 */
package app.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
  private Drawable divider;
  private boolean showFirst = false;
  private boolean showLast = false;

  public DividerDecoration(Drawable divider) {
    this.divider = divider;
  }

  public DividerDecoration(Drawable divider, boolean showFirst, boolean showLast) {
    this(divider);
    this.showFirst = showFirst;
    this.showLast = showLast;
  }

  /**
   * Any layout manager that is not a LinearLayoutManager or a subclass of it throws, so both
   * callbacks fail for other layouts.
   */
  private int getOrientation(RecyclerView parent) {
    if (parent.getLayoutManager() instanceof LinearLayoutManager) {
      return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
    } else {
      throw new IllegalStateException(
          "DividerItemDecoration can only be used with a LinearLayoutManager.");
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    if (divider == null) {
      return;
    }

    // Position 0 gets no gap, and neither does a view with no adapter position, which comes back
    // negative.
    int pos = parent.getChildPosition(view);
    if (pos < 1) {
      return;
    }

    // A vertical list takes the gap above the item and a horizontal one takes it to the left,
    // which is where onDrawOver paints.
    if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
      outRect.top = divider.getIntrinsicHeight();
    } else {
      outRect.left = divider.getIntrinsicWidth();
    }
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (divider == null) {
      super.onDrawOver(c, parent, state);
      return;
    }

    // The span across the list is set once, and only the bounds along the scroll axis change for
    // each child.
    int left = 0, right = 0, top = 0, bottom = 0, size;
    int orientation = getOrientation(parent);
    int childCount = parent.getChildCount();

    if (orientation == LinearLayoutManager.VERTICAL) {
      size = divider.getIntrinsicHeight();
      left = parent.getPaddingLeft();
      right = parent.getWidth() - parent.getPaddingRight();
    } else { //horizontal
      size = divider.getIntrinsicWidth();
      top = parent.getPaddingTop();
      bottom = parent.getHeight() - parent.getPaddingBottom();
    }
    // The loop counts attached children, not adapter positions, so with showFirst off the skipped
    // child is whichever one is first on screen.
    int startIndex = showFirst ? 0 : 1;

    for (int i = startIndex; i < childCount; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      if (orientation == LinearLayoutManager.VERTICAL) {
        // For example, child top 100, topMargin 8 and a 4px divider give bounds from 88 to 92.
        top = child.getTop() - params.topMargin - size;
        bottom = top + size;
      } else { //horizontal
        left = child.getLeft() - params.leftMargin - size;
        right = left + size;
      }
      divider.setBounds(left, top, right, bottom);
      divider.draw(c);
    }

    // The trailing divider sits just past the last attached child. For example, a vertical child
    // with bottom 300, bottomMargin 8 and a 4px divider gives bounds from 308 to 312.
    if (showLast && childCount > 0) {
      View child = parent.getChildAt(childCount - 1);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      if (orientation == LinearLayoutManager.VERTICAL) {
        top = child.getBottom() + params.bottomMargin;
        bottom = top + size;
      } else { //horizontal
        left = child.getRight() + params.rightMargin;
        right = left + size;
      }
      divider.setBounds(left, top, right, bottom);
      divider.draw(c);
    }
  }

}

/*
 * Splits RecyclerView scroll callbacks into edge events and direction events. After each scroll it
 * reports reaching the top or the bottom, then whether the move went up or down.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener extends RecyclerView.OnScrollListener {
  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Top takes precedence: a list whose content fits on screen can scroll neither way, so only
    // onReachTop fires.
    if (!recyclerView.canScrollVertically(-1)) {
      //Reach the head;
      onReachTop();
    } else if (!recyclerView.canScrollVertically(1)) {
      onReachBottom();
    }
    //Recognize the scroll direction
    if (dy < 0) {
      // A dy of zero fires neither direction hook.
      onScrolledUp(dy);
    } else if (dy > 0) {
      onScrolledDown(dy);
    }
  }

  public void onStart() {
  }

  public abstract void onScrolledDown(int dy);

  public void onReachBottom() {
  }

  public void onReachTop() {
  }

  public void onStop() {
  }

  public abstract void onScrolledUp(int dy);
}

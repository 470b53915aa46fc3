/*
 * Holds a RecyclerView, a Toolbar, an AppCompatTextView and a footer LinearLayout of one layout. A
 * subclass assigns them once through the protected constructor. It carries no other state and has
 * no bind method of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Each argument is stored in the field of the same name, in this order.
   */
  protected RecyclerToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar, AppCompatTextView titleView,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.footerLayout = footerLayout;
  }
}

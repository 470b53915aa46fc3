/*
 * Holds final references to an EmptyRecyclerView and its Toolbar, set once in the protected
 * constructor after the base ViewDataBinding is initialised. There is no bind helper, so instances
 * come only from a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EmptyRecyclerView;

/**
 * 带Toolbar的RecycleView
 */
public abstract class RecyclerListBinding2 extends ViewDataBinding {

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyRecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}

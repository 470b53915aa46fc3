/*
 * Holds a Button, an EmptyRecyclerView, a Toolbar and a TextView of one layout. A subclass assigns
 * them once through the protected constructor. It keeps no other state and has no bind method.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EmptyRecyclerView;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  /**
   * Arguments land in the field of the same name, in this order.
   */
  protected ToolbarRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EmptyRecyclerView recyclerView, Toolbar toolbar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.textView = textView;
  }
}

/*
 * Holds an EditText, an ImageView, an EmptyRecyclerView, a Toolbar and a TextView of one layout. A
 * subclass such as ToolbarEditListBinding sets them once through the protected constructor. It has
 * no bind method or other state.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.EmptyRecyclerView;

public abstract class ToolbarListBinding3 extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EmptyRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  /**
   * Each argument goes to the field of the same name, so subclasses must keep this order.
   */
  protected ToolbarListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView imageView, EmptyRecyclerView recyclerView, Toolbar toolbar,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.textView = textView;
  }
}

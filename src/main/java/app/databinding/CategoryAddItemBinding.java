/*
 * Gives typed access to the views of the category add item, including the root FrameLayout as
 * rootView, and binds views that are already inflated. bindView fills in the library's default
 * component and calls bindWithComponent. That method asks ViewDataBinding.bind for the binding of
 * R.layout.vh_category_add and casts the result.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class CategoryAddItemBinding extends ViewDataBinding {
  public final FrameLayout rootView;

  public final ImageView ivIcon;

  public final LinearLayout llView;

  public final Space space;

  public final TextView tvTitle;

  protected CategoryAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootView, ImageView ivIcon, LinearLayout llView, Space space, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llView = llView;
    this.space = space;
    this.tvTitle = tvTitle;
  }

  /**
   * If the library returns a binding of another type for that layout id, the cast throws
   * ClassCastException.
   */
  @Deprecated
  public static CategoryAddItemBinding bindWithComponent(View view, Object component) {
    return (CategoryAddItemBinding) ViewDataBinding.bind(component, view,
        R.layout.vh_category_add);
  }

  /**
   * Passes the default component from DataBindingUtil, which stays null until one is set.
   */
  public static CategoryAddItemBinding bindView(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Exposes the container and title views of the category_head_vh layout as typed final fields, and
 * attaches a binding to a view already inflated from that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class CategoryHeadBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvTitle;

  protected CategoryHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Deprecated
  @NonNull
  public static CategoryHeadBinding bind(@NonNull View root,
      @Nullable Object component) {
    // Binds under the category_head_vh layout id with the given component, so the root must come
    // from that layout.
    return (CategoryHeadBinding) bind(component, root, R.layout.category_head_vh);
  }

  @NonNull
  public static CategoryHeadBinding bind(@NonNull View root) {
    // Supplies the default component from DataBindingUtil, which may be null.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
}

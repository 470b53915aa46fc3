/*
 * Exposes the single button of the vh_list_mode layout as a typed final field and attaches a
 * binding to a view already inflated from that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class ListModeBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  protected ListModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @Deprecated
  @NonNull
  public static ListModeBinding bind(@NonNull View root, @Nullable Object component) {
    // Binds under the vh_list_mode layout id with the given component, so the root must come from
    // that layout.
    return (ListModeBinding) bind(component, root, R.layout.vh_list_mode);
  }

  @NonNull
  public static ListModeBinding bind(@NonNull View root) {
    // Supplies the default component from DataBindingUtil, which may be null.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
}

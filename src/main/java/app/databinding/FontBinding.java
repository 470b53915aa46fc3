/*
 * Exposes the vh_font layout's ForegroundLinearLayout container, its two text views and the plain
 * View vSelect as typed final fields, and attaches a binding to a view already inflated from that
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.foreground.ForegroundLinearLayout;

public abstract class FontBinding extends ViewDataBinding {

  @NonNull
  public final ForegroundLinearLayout container;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final View vSelect;

  protected FontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ForegroundLinearLayout container, TextView tvAmount, TextView tvPay, View vSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvAmount = tvAmount;
    this.tvPay = tvPay;
    this.vSelect = vSelect;
  }

  @Deprecated
  @NonNull
  public static FontBinding bind(@NonNull View root, @Nullable Object component) {
    // Binds under the vh_font layout id with the given component, so the root must come from that
    // layout.
    return (FontBinding) bind(component, root, R.layout.vh_font);
  }

  @NonNull
  public static FontBinding bind(@NonNull View root) {
    // Supplies the default component from DataBindingUtil, which may be null.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
}

/*
 * Exposes a single text view of a layout as a final field, set once by a subclass through the
 * protected constructor after the base class has taken the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AmountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  protected AmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
  }
}

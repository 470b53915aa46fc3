/*
 * Holds the single TextView, tvNone, of an item layout; the protected constructor forwards the
 * root to ViewDataBinding and stores it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NoneItemBinding extends ViewDataBinding {
  public final TextView tvNone;

  protected NoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNone = tvNone;
  }
}

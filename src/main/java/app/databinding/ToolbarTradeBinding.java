/*
 * Holds a toolbar and the binding of an included item layout as final fields, so callers reach the
 * included views through tradeInclude. Both are assigned once through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTradeBinding extends ViewDataBinding {
  @NonNull
  public final AbstractForegroundItemBinding tradeInclude;

  @NonNull
  public final Toolbar toolbar;

  protected ToolbarTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbstractForegroundItemBinding tradeInclude, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tradeInclude = tradeInclude;
    this.toolbar = toolbar;
  }
}

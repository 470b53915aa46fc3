/*
 * Holds a Switch and a TextView for a switch row; the protected constructor forwards the root to
 * ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBinding2 extends ViewDataBinding {
  public final Switch switchView;

  public final TextView tvTitle;

  protected SwitchItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.tvTitle = tvTitle;
  }
}

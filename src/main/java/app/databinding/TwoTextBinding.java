/*
 * Exposes a title and a subtitle TextView of one layout as public final fields, assigned once in
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * The subtitle comes before the title in the parameter list, so subclasses must pass them in
   * that order.
   */
  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}

/*
 * Holds final references to two buttons and a text view of one layout. Because firstButton and
 * secondButton share a type, a subclass must pass them in parameter order or the fields will point
 * at the wrong buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView textView;

  protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.textView = textView;
  }
}

/*
 * Holds one EditText and one TextView of a layout, assigned once by a concrete subclass through
 * the protected constructor. It has no bind method and no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding2 extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  protected EditTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.textView = textView;
  }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base holder for a title and description pair. Subclasses must pass tvTitle first, then tvDesc.
 */
public abstract class TitleDescBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  protected TitleDescBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
  }
}

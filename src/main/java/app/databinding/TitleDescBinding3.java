package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base holder for a title and description pair. Subclasses must pass tvDesc first, then tvTitle.
 */
public abstract class TitleDescBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  protected TitleDescBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }
}

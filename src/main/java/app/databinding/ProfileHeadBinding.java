/*
 * Holds typed, final references to the title, subtitle and description text views of a profile
 * header. There is no bind helper, so a subclass maps the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeadBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvHeadDesc;

  @NonNull
  public final TextView tvHeadSubTitle;

  @NonNull
  public final TextView tvHeadTitle;

  protected ProfileHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHeadDesc, TextView tvHeadSubTitle, TextView tvHeadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeadDesc = tvHeadDesc;
    this.tvHeadSubTitle = tvHeadSubTitle;
    this.tvHeadTitle = tvHeadTitle;
  }
}

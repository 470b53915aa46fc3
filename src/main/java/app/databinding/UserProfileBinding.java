/*
 * Holds typed, final references to a user profile screen's header image, nickname and description
 * texts, menu and tag containers, and the plain View viewLine, all set once by the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserProfileBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bgHeader;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final View viewLine;

  protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgHeader, LinearLayout menuContainer, LinearLayout tagContainer, TextView tvDesc,
      TextView tvNickName, View viewLine) {
    // The base binding is initialised before any field is stored, and each view is kept as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgHeader = bgHeader;
    this.menuContainer = menuContainer;
    this.tagContainer = tagContainer;
    this.tvDesc = tvDesc;
    this.tvNickName = tvNickName;
    this.viewLine = viewLine;
  }

}

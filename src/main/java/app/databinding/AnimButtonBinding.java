/*
 * Holds typed references to an animated button's four views: a LottieAnimationView, a Button, an
 * ImageView and a TextView. A subclass supplies them through the protected constructor, which
 * passes the root and the observable field count to ViewDataBinding before storing each view in
 * its public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimButtonBinding extends ViewDataBinding {
  public final LottieAnimationView animView;

  public final Button actionButton;

  public final ImageView ivIcon;

  public final TextView tvTitle;

  protected AnimButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animView, Button actionButton, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.actionButton = actionButton;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }
}

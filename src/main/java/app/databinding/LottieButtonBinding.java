/*
 * Holds four view references, a LottieAnimationView, an ImageButton, a Button and a TextView. A
 * subclass assigns them once through the protected constructor. It keeps no other state and offers
 * no bind method.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieButtonBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView textView;

  /**
   * Subclasses pass views in this order, and each one lands in the field of the same name.
   */
  protected LottieButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageButton closeButton, Button actionButton,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.textView = textView;
  }
}

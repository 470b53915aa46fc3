/*
 * Holds final references to an animation view and three text views of one layout. The three text
 * views share a type, so a subclass must pass them in the order tvFirst, tvSecond, tvThird.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  protected LottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView tvFirst, TextView tvSecond, TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }
}

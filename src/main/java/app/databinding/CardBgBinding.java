/*
 * Exposes a Lottie animation view, a background image, title and subtitle texts, and a card as
 * public final fields of one layout. The static bind methods attach an already inflated view of
 * that layout to its binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eldaza.money.R;

public abstract class CardBgBinding extends ViewDataBinding {
  /**
   * Each field is assigned once from the matching constructor argument, so subclasses must pass
   * the views in the parameter order.
   */
  public final LottieAnimationView animationView;

  public final ImageView backgroundImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final CardView cardView;

  protected CardBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView backgroundImage, TextView titleText,
      TextView subtitleText, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
  }

  @Deprecated
  public static CardBgBinding bindWithComponent(View view, Object component) {
    // Binds the view against the vh_card_bg layout id. The cast assumes that the binding created
    // for that layout extends this class.
    return (CardBgBinding)bind(component, view, R.layout.vh_card_bg);
  }

  public static CardBgBinding bind(View view) {
    // Uses the default DataBindingComponent that DataBindingUtil holds for the app.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}

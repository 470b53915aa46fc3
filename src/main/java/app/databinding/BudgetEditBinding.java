/*
 * Gives typed access to the nine views of the budget edit screen: a Toolbar, an EditItemView,
 * three ItemViews, a FrameLayout, an ImageView, a LottieAnimationView and a Button. The protected
 * constructor passes the root and the observable field count to ViewDataBinding. It then stores
 * each view in its public final field, and BudgetEditBindingImpl is the subclass that supplies
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eldaza.money.view.EditItemView;
import com.eldaza.money.view.ItemView;

public abstract class BudgetEditBinding extends ViewDataBinding {
  public final LottieAnimationView animView;

  public final ItemView bgView;

  public final Button btnSave;

  public final ItemView budgetView;

  public final ItemView categoryView;

  public final ImageView ivBg;

  public final FrameLayout llBg;

  public final EditItemView nameView;

  public final Toolbar toolbar;

  /**
   * Each view is stored exactly as it is passed in, in parameter order, with no checks.
   */
  protected BudgetEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animView, ItemView bgView, Button btnSave, ItemView budgetView,
      ItemView categoryView, ImageView ivBg, FrameLayout llBg, EditItemView nameView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.bgView = bgView;
    this.btnSave = btnSave;
    this.budgetView = budgetView;
    this.categoryView = categoryView;
    this.ivBg = ivBg;
    this.llBg = llBg;
    this.nameView = nameView;
    this.toolbar = toolbar;
  }
}

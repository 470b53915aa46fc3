/*
 * Gives typed access to the five views of the fund widget item: a FrameLayout container, an
 * ImageView and three TextViews. It also attaches a binding to a view that is already inflated.
 * bindView supplies the default component to bindWithComponent, which fetches the binding of
 * R.layout.vh_fund_widget through ViewDataBinding.bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class FundWidgetBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageView ivIcon;

  public final TextView tvAmount;

  public final TextView tvDesc;

  public final TextView tvTitle;

  protected FundWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivIcon, TextView tvAmount, TextView tvDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * The cast assumes the library returns a FundWidgetBinding for that layout. A different type
   * makes the cast throw ClassCastException.
   */
  @Deprecated
  public static FundWidgetBinding bindWithComponent(View view, Object component) {
    return (FundWidgetBinding) ViewDataBinding.bind(component, view, R.layout.vh_fund_widget);
  }

  public static FundWidgetBinding bindView(View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}

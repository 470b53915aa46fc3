/*
 * Exposes a container layout, an icon and a title text view of one layout as final fields. It also
 * offers static helpers that bind an already inflated view of R.layout.vh_fund_choose. bindView
 * fills in the default binding component and calls bindViewWithComponent, which casts the
 * library's result.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;
import com.eldaza.money.view.foreground.ForegroundLinearLayout;

public abstract class FundChooseBinding extends ViewDataBinding {
  @NonNull
  public final ForegroundLinearLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  protected FundChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ForegroundLinearLayout container, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Deprecated
  @NonNull
  public static FundChooseBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library matches this layout id against the tag on the view, so the view must come from
    // vh_fund_choose.
    return (FundChooseBinding) bind(bindingComponent, view, R.layout.vh_fund_choose);
  }

  @NonNull
  public static FundChooseBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}

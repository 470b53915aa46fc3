/*
 * Holds the nine views of the vh_fund_detail_head header. These are a FrameLayout with an
 * ImageView, a content LinearLayout, a RoundCornerProgressBar, a title and four detail text views.
 * A concrete subclass fills them once through the protected constructor. bind attaches a binding
 * to an already inflated view of that layout with the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.eldaza.money.R;

public abstract class FundDetailHeadBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView detailView1;

  @NonNull
  public final TextView detailView2;

  @NonNull
  public final TextView detailView3;

  @NonNull
  public final TextView detailView4;

  /**
   * Each view is assigned by position. titleView and the four detail views are all TextViews, so
   * two of them passed swapped still compiles and shows up only on screen.
   */
  protected FundDetailHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageView, LinearLayout contentLayout,
      RoundCornerProgressBar progressBar, TextView titleView, TextView detailView1,
      TextView detailView2, TextView detailView3, TextView detailView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.detailView1 = detailView1;
    this.detailView2 = detailView2;
    this.detailView3 = detailView3;
    this.detailView4 = detailView4;
  }

  public static FundDetailHeadBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FundDetailHeadBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the library returns a FundDetailHeadBinding for the
    // vh_fund_detail_head id. The component may be null.
    return (FundDetailHeadBinding)ViewDataBinding.bind(component, view, R.layout.vh_fund_detail_head);
  }
}

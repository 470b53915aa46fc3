/*
 * Holds typed, final references to the fifteen views of a transaction detail screen: a back
 * button, content and footer layouts, a top RelativeLayout, five image views, and six text views
 * split into values and labels. Each is assigned once by the protected constructor after the base
 * ViewDataBinding is set up. The class offers no bind helper, so a subclass must supply the views
 * in the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView ivPrimary;

  @NonNull
  public final ImageView ivSecondary;

  @NonNull
  public final ImageView ivTertiary;

  @NonNull
  public final ImageView ivQuaternary;

  @NonNull
  public final ImageView ivQuinary;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final LinearLayout llFooter;

  /**
   * The two LinearLayouts, the five ImageViews and the six TextViews share types among themselves,
   * so a caller that swaps two views of the same type still compiles but wires the wrong view.
   */
  protected TransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, LinearLayout llContent, RelativeLayout rlTop, ImageView ivPrimary,
      ImageView ivSecondary, ImageView ivTertiary, ImageView ivQuaternary, ImageView ivQuinary,
      TextView tvValue1, TextView tvValue2, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3,
      TextView tvLabel4, LinearLayout llFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.llContent = llContent;
    this.rlTop = rlTop;
    this.ivPrimary = ivPrimary;
    this.ivSecondary = ivSecondary;
    this.ivTertiary = ivTertiary;
    this.ivQuaternary = ivQuaternary;
    this.ivQuinary = ivQuinary;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.llFooter = llFooter;
  }

}

/*
 * Exposes a single button of one layout as a final field and offers static helpers that bind an
 * already inflated view of R.layout.vh_rank_more. The one-argument bind supplies the default
 * binding component and calls bindViewWithComponent, which casts the library's result.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class RankMoreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMore;

  protected RankMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
  }

  @Deprecated
  @NonNull
  public static RankMoreBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (RankMoreBinding) bind(bindingComponent, view, R.layout.vh_rank_more);
  }

  /**
   * This bind takes only a view, so it overloads rather than clashes with the inherited
   * three-argument bind that bindViewWithComponent calls.
   */
  @NonNull
  public static RankMoreBinding bind(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}

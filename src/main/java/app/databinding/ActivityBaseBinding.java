/*
 * Holds final references to the views of one screen layout, plus a nested binding for an included
 * menu layout, so callers reach each view directly without lookups. A concrete subclass resolves
 * the views and passes them once to the protected constructor, and the references never change
 * after that.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseBinding extends ViewDataBinding {

  // includes
  public final AbstractTripleLinearBinding tripleMenu;
  // views
  public final ImageView fab;
  public final Toolbar toolbar;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvBetween;
  public final TextView tvEnd;
  public final TextView tvHint;
  public final TextView tvStart;
  public final LinearLayout llCustom;
  public final LinearLayout vgTitle;
  public final LinearLayout vgWeekTitle;
  public final TextView tvWeekTitle;

  /**
   * Takes views a subclass has already resolved. The parameter order differs from the field
   * declaration order (fab comes before tripleMenu here), so callers must match parameters, not
   * fields.
   */
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView fab, AbstractTripleLinearBinding tripleMenu, Toolbar toolbar, TextView tvTitle
      , TextView tvSubtitle, TextView tvBetween, TextView tvEnd, TextView tvHint, TextView tvStart
      , LinearLayout llCustom, LinearLayout vgTitle, LinearLayout vgWeekTitle, TextView tvWeekTitle
      ) {
    // The first three arguments go to ViewDataBinding; the rest are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.tripleMenu = tripleMenu;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvBetween = tvBetween;
    this.tvEnd = tvEnd;
    this.tvHint = tvHint;
    this.tvStart = tvStart;
    this.llCustom = llCustom;
    this.vgTitle = vgTitle;
    this.vgWeekTitle = vgWeekTitle;
    this.tvWeekTitle = tvWeekTitle;
  }
}

/*
 * Exposes six LinearLayout panels and seven TextView labels of the vh_statistics layout as public
 * final fields. The static bind methods create the binding for an already inflated view of that
 * layout through the default component.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

/**
 * Statistics
 */
public abstract class StatisticsBinding extends ViewDataBinding {
  /**
   * Panels one to six and labels one to seven are stored exactly as the constructor receives them.
   */
  public final LinearLayout panelOne;

  public final LinearLayout panelTwo;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final LinearLayout panelThree;

  public final LinearLayout panelFour;

  public final LinearLayout panelFive;

  public final LinearLayout panelSix;

  /**
   * panelThree to panelSix come after the seven labels in the parameter list, not next to panelOne
   * and panelTwo.
   */
  protected StatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout panelOne, LinearLayout panelTwo, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
      TextView labelSeven, LinearLayout panelThree, LinearLayout panelFour, LinearLayout panelFive,
      LinearLayout panelSix) {
    // ViewDataBinding is set up before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
  }

  @Deprecated
  public static StatisticsBinding bindWithComponent(View view, Object component) {
    // Binds the view against the vh_statistics layout id. The cast assumes that the binding
    // created for that layout extends this class.
    return (StatisticsBinding)bind(component, view, R.layout.vh_statistics);
  }

  public static StatisticsBinding bind(View view) {
    // Uses the default DataBindingComponent that DataBindingUtil holds for the app.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}

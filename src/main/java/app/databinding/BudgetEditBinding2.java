/*
 * Declares the budget editor's eight view fields and stores the views a subclass passes in; it has
 * no bind logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.MoneyEditItemView;
import com.eldaza.money.view.SwitchItemView;

/**
 * Holds the views of the budget editor (R.layout.activity_budget_record).
 */
public abstract class BudgetEditBinding2 extends ViewDataBinding {

    public final Toolbar toolbar;
    public final LinearLayout llSelect;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final MoneyEditItemView budgetView;
    /**
     * showView and hideView share a type, so swapping them where the constructor is called still
     * compiles.
     */
    public final SwitchItemView showView;
    public final SwitchItemView hideView;
    public final Button btnSave;

    /**
     * Takes the views in this order: toolbar, selector row, icon, title, amount editor, the two
     * switches, then the save button. BudgetSettingBinding passes its slots 1 to 8 in exactly this
     * order.
     */
    protected BudgetEditBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , LinearLayout llSelect
        , ImageView ivIcon
        , TextView tvTitle
        , MoneyEditItemView budgetView
        , SwitchItemView showView
        , SwitchItemView hideView
        , Button btnSave
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.llSelect = llSelect;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.budgetView = budgetView;
        this.showView = showView;
        this.hideView = hideView;
        this.btnSave = btnSave;
    }
}

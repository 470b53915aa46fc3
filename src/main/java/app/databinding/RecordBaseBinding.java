/*
 * Abstract holder for the ten views of an amount-entry screen: a category card with its icon and
 * texts, a MoneyEditText, a MoneyKeyBoard, a toolbar, and TextViews for fund, money type and
 * remark. A subclass constructor passes them in, and they are kept in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.MoneyEditText;
import com.eldaza.money.view.MoneyKeyBoard;

/**
 * Holds the views of the transfer screen (R.layout.activity_fund_transfer).
 */
public abstract class RecordBaseBinding extends ViewDataBinding {

    public final CardView categoryCard;
    public final MoneyEditText etAmount;
    public final ImageView ivCategoryIcon;
    public final MoneyKeyBoard keyBoard;
    public final Toolbar toolbar;
    public final TextView tvCategoryDesc;
    public final TextView tvCategoryTitle;
    public final TextView tvFund;
    public final TextView tvMoneyType;
    public final TextView tvRemark;

    /**
     * Six parameters share the TextView type: tvCategoryDesc, tvCategoryTitle, tvFund, tvMoneyType
     * and tvRemark. A subclass that passes them in a different order still compiles, but each
     * field then points at the wrong view.
     */
    protected RecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView categoryCard
        , MoneyEditText etAmount
        , ImageView ivCategoryIcon
        , MoneyKeyBoard keyBoard
        , Toolbar toolbar
        , TextView tvCategoryDesc
        , TextView tvCategoryTitle
        , TextView tvFund
        , TextView tvMoneyType
        , TextView tvRemark
        ) {
        // The base ViewDataBinding is initialised first. Each view is then stored, once, in its
        // final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryCard = categoryCard;
        this.etAmount = etAmount;
        this.ivCategoryIcon = ivCategoryIcon;
        this.keyBoard = keyBoard;
        this.toolbar = toolbar;
        this.tvCategoryDesc = tvCategoryDesc;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvFund = tvFund;
        this.tvMoneyType = tvMoneyType;
        this.tvRemark = tvRemark;
    }
}

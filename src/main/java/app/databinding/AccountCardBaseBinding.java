/*
 * Holds direct, non-null references to the views of an account card screen: a toolbar, a book
 * title and pay hint, a card background with an image and a Lottie animation, total, income and
 * outcome amounts with their titles and icons, a more button, a font colour button and a list. A
 * subclass finds these views in an inflated layout and passes them to the protected constructor,
 * which stores each one in a final field. Callers then read the fields instead of searching the
 * view tree. No data variables or observed fields are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AccountCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animView;
    @NonNull
    public final android.widget.Button btnFontColor;
    @NonNull
    public final android.widget.ImageButton ibMore;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivIncome;
    @NonNull
    public final android.widget.ImageView ivOutcome;
    @NonNull
    public final android.widget.LinearLayout llAmount;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvBook;
    @NonNull
    public final android.widget.TextView tvIncomeAmount;
    @NonNull
    public final android.widget.TextView tvIncomeTitle;
    @NonNull
    public final android.widget.TextView tvOutcomeAmount;
    @NonNull
    public final android.widget.TextView tvOutcomeTitle;
    @NonNull
    public final android.widget.TextView tvPayHint;
    @NonNull
    public final android.widget.TextView tvTotalAmount;
    @NonNull
    public final android.widget.TextView tvTotalTitle;
    @NonNull
    public final androidx.cardview.widget.CardView vgCardBg;

    /**
     * Parameters come in alphabetical order of field name, not layout order, so a subclass must
     * pass each view in exactly this order; swapping two views of one type, such as the amount
     * text views, would compile and quietly wire the wrong view to a field.
     */
    protected AccountCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animView
        , android.widget.Button btnFontColor
        , android.widget.ImageButton ibMore
        , android.widget.ImageView ivBg
        , android.widget.ImageView ivIncome
        , android.widget.ImageView ivOutcome
        , android.widget.LinearLayout llAmount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvBook
        , android.widget.TextView tvIncomeAmount
        , android.widget.TextView tvIncomeTitle
        , android.widget.TextView tvOutcomeAmount
        , android.widget.TextView tvOutcomeTitle
        , android.widget.TextView tvPayHint
        , android.widget.TextView tvTotalAmount
        , android.widget.TextView tvTotalTitle
        , androidx.cardview.widget.CardView vgCardBg
    ) {
        // _localFieldCount tells the base class how many observed fields to track;
        // AccountCardBinding passes 0, so no field listeners are set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.animView = animView;
        this.btnFontColor = btnFontColor;
        this.ibMore = ibMore;
        this.ivBg = ivBg;
        this.ivIncome = ivIncome;
        this.ivOutcome = ivOutcome;
        this.llAmount = llAmount;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvBook = tvBook;
        this.tvIncomeAmount = tvIncomeAmount;
        this.tvIncomeTitle = tvIncomeTitle;
        this.tvOutcomeAmount = tvOutcomeAmount;
        this.tvOutcomeTitle = tvOutcomeTitle;
        this.tvPayHint = tvPayHint;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalTitle = tvTotalTitle;
        this.vgCardBg = vgCardBg;
    }
}

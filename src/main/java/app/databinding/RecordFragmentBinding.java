/*
 * Holds twenty-two views of the main record screen, including the amount input, custom keyboard,
 * tab row, toolbar, ViewPager with its DotsIndicator, and paired title and value texts. Every
 * reference is public and final. A subclass sets them once by passing the views, in parameter
 * order, to the constructor. No static bind helper is declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.eldaza.money.view.MoneyEditText;
import com.eldaza.money.view.MoneyKeyBoard;
import com.eldaza.money.view.foreground.ForegroundLinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class RecordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MoneyEditText amountInput;
    @NonNull
    public final DotsIndicator dotsIndicator;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MoneyKeyBoard keyBoard;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout categoryLayout;
    /**
     * leftForeground and rightForeground are ForegroundLinearLayout instances, a custom layout
     * type distinct from the plain LinearLayouts above.
     */
    @NonNull
    public final ForegroundLinearLayout leftForeground;
    @NonNull
    public final ForegroundLinearLayout rightForeground;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;
    /**
     * The texts come in value and title pairs for balance, day, month, year and total; each pair
     * is two separate TextViews.
     */
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView balanceTitleText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView dayTitleText;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView monthTitleText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView yearTitleText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView totalTitleText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * With twenty-two parameters, several of the same type (ten TextViews, three LinearLayouts),
     * the compiler cannot catch a swapped argument, so a subclass must pass views in exactly this
     * order.
     */
    protected RecordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MoneyEditText amountInput
        , DotsIndicator dotsIndicator
        , ImageView icon
        , MoneyKeyBoard keyBoard
        , LinearLayout topLayout
        , LinearLayout categoryLayout
        , ForegroundLinearLayout leftForeground
        , ForegroundLinearLayout rightForeground
        , TabLayout tabs
        , Toolbar toolbar
        , TextView balanceText
        , TextView balanceTitleText
        , TextView dayText
        , TextView dayTitleText
        , TextView monthText
        , TextView monthTitleText
        , TextView yearText
        , TextView yearTitleText
        , TextView totalText
        , TextView totalTitleText
        , LinearLayout footerLayout
        , ViewPager viewPager
    ) {
        // The parent is initialised first, then each field is assigned its matching argument, so
        // the fields are set before the constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.dotsIndicator = dotsIndicator;
        this.icon = icon;
        this.keyBoard = keyBoard;
        this.topLayout = topLayout;
        this.categoryLayout = categoryLayout;
        this.leftForeground = leftForeground;
        this.rightForeground = rightForeground;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.balanceText = balanceText;
        this.balanceTitleText = balanceTitleText;
        this.dayText = dayText;
        this.dayTitleText = dayTitleText;
        this.monthText = monthText;
        this.monthTitleText = monthTitleText;
        this.yearText = yearText;
        this.yearTitleText = yearTitleText;
        this.totalText = totalText;
        this.totalTitleText = totalTitleText;
        this.footerLayout = footerLayout;
        this.viewPager = viewPager;
    }

}

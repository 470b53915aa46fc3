/*
 * Holds final references to the views of a drawer screen: a drawer layout with a menu button and
 * avatar, a top and a bottom toolbar, a title, a subtitle, three value labels and two label views,
 * two action buttons, a check box, an EmptyRecyclerView list, a view pager and three LinearLayout
 * containers. A subclass locates these views in an inflated layout and hands them once to the
 * protected constructor. Callers then read the fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DrawerScreenBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnAction1;
    @NonNull
    public final android.widget.Button btnAction2;
    @NonNull
    public final com.eldaza.money.view.EmptyRecyclerView recyclerView;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final android.widget.ImageButton btnMenu;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarBottom;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView tvValue1;
    @NonNull
    public final android.widget.TextView tvValue2;
    @NonNull
    public final android.widget.TextView tvValue3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLabel1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLabel2;
    @NonNull
    public final android.widget.LinearLayout llTop;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * The order here is not alphabetical, and a subclass must match it exactly; many parameters
     * share a type (five TextViews, two Toolbars, three LinearLayouts, two Buttons), so a slip
     * would compile yet wire the wrong view to a field.
     */
    protected DrawerScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAction1
        , android.widget.Button btnAction2
        , com.eldaza.money.view.EmptyRecyclerView recyclerView
        , android.widget.CheckBox checkBox
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.ImageButton btnMenu
        , android.widget.ImageView ivAvatar
        , android.widget.LinearLayout llContainer
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.Toolbar toolbarBottom
        , android.widget.TextView tvTitle
        , android.widget.TextView tvSubtitle
        , android.widget.TextView tvValue1
        , android.widget.TextView tvValue2
        , android.widget.TextView tvValue3
        , androidx.appcompat.widget.AppCompatTextView tvLabel1
        , androidx.appcompat.widget.AppCompatTextView tvLabel2
        , android.widget.LinearLayout llTop
        , android.widget.LinearLayout llBottom
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // _localFieldCount sets how many observed fields the base class tracks; 0 means none.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction1 = btnAction1;
        this.btnAction2 = btnAction2;
        this.recyclerView = recyclerView;
        this.checkBox = checkBox;
        this.drawerLayout = drawerLayout;
        this.btnMenu = btnMenu;
        this.ivAvatar = ivAvatar;
        this.llContainer = llContainer;
        this.toolbar = toolbar;
        this.toolbarBottom = toolbarBottom;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.viewPager = viewPager;
    }
}

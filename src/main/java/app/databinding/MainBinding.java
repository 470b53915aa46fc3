/*
 * Abstract holder for the main screen's eighteen views and a MainActivity variable. A subclass
 * constructor passes every inflated view in, and each is stored in a public final field for
 * callers to use directly. The activity reference is handled separately: it is stored through the
 * abstract setMainActivity, which a subclass implements, and this constructor does not assign it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.eldaza.money.MainActivity;
import com.eldaza.money.view.DrawerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of the main screen (R.layout.activity_main).
 */
public abstract class MainBinding extends ViewDataBinding {

    public final Button btnOk;
    public final Button btnPay;
    public final DrawerView drawer;
    public final DrawerLayout drawerLayout;
    public final FloatingActionButton fab;
    public final FloatingActionButton fabCalendar;
    public final ImageView ivActionClose;
    public final ImageView ivArrow;
    public final LinearLayout llFab;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final TextView tvNotice;
    public final TextView tvSyncHint;
    public final AppCompatTextView tvTitle;
    public final FrameLayout vgAction;
    public final FrameLayout vgPay;
    public final LinearLayout vgTitle;
    public final ViewPager viewPager;

    /**
     * Protected so that a subclass implementing setMainActivity can store the value. Nothing in
     * this class assigns it, so it starts as null.
     */
    protected MainActivity mMainActivity;

    public abstract void setMainActivity(@Nullable MainActivity MainActivity);

    /**
     * The argument order must match the order in which the subclass passes its views. Because two
     * Buttons, two FloatingActionButtons, two ImageViews, two FrameLayouts and two LinearLayouts
     * share types, swapping a pair still compiles but binds each field to the other view.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnOk
        , Button btnPay
        , DrawerView drawer
        , DrawerLayout drawerLayout
        , FloatingActionButton fab
        , FloatingActionButton fabCalendar
        , ImageView ivActionClose
        , ImageView ivArrow
        , LinearLayout llFab
        , ProgressBar progressBar
        , Toolbar toolbar
        , TextView tvNotice
        , TextView tvSyncHint
        , AppCompatTextView tvTitle
        , FrameLayout vgAction
        , FrameLayout vgPay
        , LinearLayout vgTitle
        , ViewPager viewPager
        ) {
        // The views are stored only after the ViewDataBinding base is set up with the component,
        // root and observable-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.btnPay = btnPay;
        this.drawer = drawer;
        this.drawerLayout = drawerLayout;
        this.fab = fab;
        this.fabCalendar = fabCalendar;
        this.ivActionClose = ivActionClose;
        this.ivArrow = ivArrow;
        this.llFab = llFab;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.tvNotice = tvNotice;
        this.tvSyncHint = tvSyncHint;
        this.tvTitle = tvTitle;
        this.vgAction = vgAction;
        this.vgPay = vgPay;
        this.vgTitle = vgTitle;
        this.viewPager = viewPager;
    }
}

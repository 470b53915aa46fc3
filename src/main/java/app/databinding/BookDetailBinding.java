package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the book detail views: three image buttons, seventeen text views, four image views and two
 * LinearLayout sections. Subclasses supply all 26 views.
 */
public abstract class BookDetailBinding extends ViewDataBinding {
    
    
    /**
     * All 26 views are positional, and several are stored under other names. typeView becomes
     * accountView, tvDesc becomes remarkView, tvNumTag becomes tagView, ivState becomes badgeView
     * and writeOffView becomes flagView. back, delete and share fill the three button fields.
     */
    protected BookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton back
        , android.widget.ImageButton delete
        , android.widget.ImageButton share
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvTitle
        , android.widget.TextView amountView
        , android.widget.TextView categoryView
        , android.widget.TextView typeView
        , android.widget.TextView timeView
        , android.widget.TextView tvDesc
        , android.widget.TextView tvNumTag
        , android.widget.TextView noteView
        , android.widget.TextView feeView
        , android.widget.TextView balanceView
        , android.widget.ImageView ivState
        , android.widget.ImageView writeOffView
        , android.widget.TextView dateView
        , android.widget.LinearLayout topLayout
        , android.widget.ImageView ivArrow
        , android.widget.TextView countView
        , android.widget.LinearLayout bottomLayout
        , android.widget.TextView summaryView
        , android.widget.TextView subtitleView
        , android.widget.TextView hintView
        , android.widget.TextView footerView
        , android.widget.TextView extraView
    ) {
        // Zero local fields, so no observable in this binding triggers a rebind.
        super(_bindingComponent, _root, _localFieldCount);
        // Seventeen parameters are TextViews, so swapping two of them still compiles and shows a
        // value in the wrong view.
        this.backButton = back;
        this.deleteButton = delete;
        this.shareButton = share;
        this.iconView = ivIcon;
        this.titleView = tvTitle;
        this.amountView = amountView;
        this.categoryView = categoryView;
        this.accountView = typeView;
        this.timeView = timeView;
        this.remarkView = tvDesc;
        this.tagView = tvNumTag;
        this.noteView = noteView;
        this.feeView = feeView;
        this.balanceView = balanceView;
        this.badgeView = ivState;
        this.flagView = writeOffView;
        this.dateView = dateView;
        this.topLayout = topLayout;
        this.arrowView = ivArrow;
        this.countView = countView;
        this.bottomLayout = bottomLayout;
        this.summaryView = summaryView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.footerView = footerView;
        this.extraView = extraView;
    }
    // views
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageButton deleteButton;
    @NonNull
    public final android.widget.ImageButton shareButton;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView amountView;
    @NonNull
    public final android.widget.TextView categoryView;
    @NonNull
    public final android.widget.TextView accountView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.TextView remarkView;
    @NonNull
    public final android.widget.TextView tagView;
    @NonNull
    public final android.widget.TextView noteView;
    @NonNull
    public final android.widget.TextView feeView;
    @NonNull
    public final android.widget.TextView balanceView;
    @NonNull
    public final android.widget.ImageView badgeView;
    @NonNull
    public final android.widget.ImageView flagView;
    @NonNull
    public final android.widget.TextView dateView;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.ImageView arrowView;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.TextView summaryView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView hintView;
    @NonNull
    public final android.widget.TextView footerView;
    @NonNull
    public final android.widget.TextView extraView;
}

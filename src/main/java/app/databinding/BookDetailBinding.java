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
        this.btnCheck = back;
        this.btnKeyBoard = delete;
        this.btnVoice = share;
        this.extraIcon = ivIcon;
        this.key0 = tvTitle;
        this.key1 = amountView;
        this.key2 = categoryView;
        this.key3 = typeView;
        this.key4 = timeView;
        this.key5 = tvDesc;
        this.key6 = tvNumTag;
        this.key7 = noteView;
        this.key8 = feeView;
        this.key9 = balanceView;
        this.keyAdd = ivState;
        this.keyDelete = writeOffView;
        this.keyDot = dateView;
        this.keyExtra = topLayout;
        this.keyMinus = ivArrow;
        this.keyOK = countView;
        this.voicePanel = bottomLayout;
        this.summaryView = summaryView;
        this.extraText = subtitleView;
        this.fundText = hintView;
        this.footerView = footerView;
        this.remarkText = extraView;
    }
    // views
    @NonNull
    public final android.widget.ImageButton btnCheck;
    @NonNull
    public final android.widget.ImageButton btnKeyBoard;
    @NonNull
    public final android.widget.ImageButton btnVoice;
    @NonNull
    public final android.widget.ImageView extraIcon;
    @NonNull
    public final android.widget.TextView key0;
    @NonNull
    public final android.widget.TextView key1;
    @NonNull
    public final android.widget.TextView key2;
    @NonNull
    public final android.widget.TextView key3;
    @NonNull
    public final android.widget.TextView key4;
    @NonNull
    public final android.widget.TextView key5;
    @NonNull
    public final android.widget.TextView key6;
    @NonNull
    public final android.widget.TextView key7;
    @NonNull
    public final android.widget.TextView key8;
    @NonNull
    public final android.widget.TextView key9;
    @NonNull
    public final android.widget.ImageView keyAdd;
    @NonNull
    public final android.widget.ImageView keyDelete;
    @NonNull
    public final android.widget.TextView keyDot;
    @NonNull
    public final android.widget.LinearLayout keyExtra;
    @NonNull
    public final android.widget.ImageView keyMinus;
    @NonNull
    public final android.widget.TextView keyOK;
    @NonNull
    public final android.widget.LinearLayout voicePanel;
    @NonNull
    public final android.widget.TextView summaryView;
    @NonNull
    public final android.widget.TextView extraText;
    @NonNull
    public final android.widget.TextView fundText;
    @NonNull
    public final android.widget.TextView footerView;
    @NonNull
    public final android.widget.TextView remarkText;
}

/*
 * Holds references to the views of a trade in/out card item: a CardView with a Lottie animation,
 * an action button, three icons, three LinearLayout columns and seven text labels. The static bind
 * methods bind an already inflated view as the vh_trade_in_out_card layout, the one-argument form
 * using the app's default binding component. The protected constructor receives the found views in
 * declared order and stores each in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class TradeInOutCardBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animView;
    @NonNull
    public final android.widget.Button btnAction;
    @NonNull
    public final android.widget.ImageView ivIcon1;
    @NonNull
    public final android.widget.ImageView ivIcon2;
    @NonNull
    public final android.widget.ImageView ivIcon3;
    @NonNull
    public final android.widget.LinearLayout llLeft;
    @NonNull
    public final android.widget.LinearLayout llCenter;
    @NonNull
    public final android.widget.LinearLayout llRight;
    @NonNull
    public final android.widget.TextView tvLabel1;
    @NonNull
    public final android.widget.TextView tvLabel2;
    @NonNull
    public final android.widget.TextView tvLabel3;
    @NonNull
    public final android.widget.TextView tvLabel4;
    @NonNull
    public final android.widget.TextView tvLabel5;
    @NonNull
    public final android.widget.TextView tvLabel6;
    @NonNull
    public final android.widget.TextView tvLabel7;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    /**
     * Seven TextViews, three ImageViews and three LinearLayouts are passed by position, so an
     * argument swapped within one of those groups would compile yet attach the wrong view.
     */
    protected TradeInOutCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animView
        , android.widget.Button btnAction
        , android.widget.ImageView ivIcon1
        , android.widget.ImageView ivIcon2
        , android.widget.ImageView ivIcon3
        , android.widget.LinearLayout llLeft
        , android.widget.LinearLayout llCenter
        , android.widget.LinearLayout llRight
        , android.widget.TextView tvLabel1
        , android.widget.TextView tvLabel2
        , android.widget.TextView tvLabel3
        , android.widget.TextView tvLabel4
        , android.widget.TextView tvLabel5
        , android.widget.TextView tvLabel6
        , android.widget.TextView tvLabel7
        , androidx.cardview.widget.CardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animView = animView;
        this.btnAction = btnAction;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.llLeft = llLeft;
        this.llCenter = llCenter;
        this.llRight = llRight;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
        this.cardView = cardView;
    }
    @NonNull
    public static TradeInOutCardBinding bind(@NonNull android.view.View view) {
        // getDefaultComponent returns whatever component was set for the whole app, possibly null.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TradeInOutCardBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The cast assumes the library maps vh_trade_in_out_card to a subclass of this type.
        return (TradeInOutCardBinding)bind(component, view, R.layout.vh_trade_in_out_card);
    }
}

/*
 * Declares the purchase screen's view fields and a constructor that stores them; a concrete
 * subclass maps the layout and passes each view in. The 32 views are 13 buttons, one LinearLayout,
 * the toolbar and 17 TextViews. The class keeps no state beyond these final references and leaves
 * the bind lifecycle to its subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the purchase screen (R.layout.activity_pay).
 */
public abstract class ActivityPayBinding extends ViewDataBinding {

    /**
     * Buttons come first, in the same order as the constructor parameters.
     */
    public final Button googlePayButton;
    public final Button otherPayToggle;
    public final Button foreverButton;
    public final Button forever2Button;
    public final Button simulatorButton;
    public final Button cheapButton;
    public final Button monthButton;
    public final Button offButton;
    public final Button superButton;
    public final Button yearButton;
    public final Button offUpgrade1Button;
    public final Button jgUpgradeButton;
    public final Button feedbackButton;
    /**
     * The only container among the fields.
     */
    public final LinearLayout payOptionsPanel;
    /**
     * Typed as the appcompat Toolbar, so a subclass must pass that class or a subclass of it.
     */
    public final Toolbar toolbar;
    /**
     * Every field from here on is a TextView, syncIcon included.
     */
    public final TextView cheapLabel;
    public final TextView payDescText;
    public final TextView messageText;
    public final TextView offLabel;
    public final TextView cheapText;
    public final TextView syncIcon;
    /**
     * tvPay10 and tvPay11 are declared and passed ahead of tvPay3 to tvPay9. A subclass that
     * supplied the views in number order would fill these fields with the wrong views and get no
     * error, because all of them are TextViews.
     */
    public final TextView tvPay10;
    public final TextView tvPay11;
    public final TextView syncLabel;
    public final TextView tvPay3;
    public final TextView tvPay4;
    public final TextView tvPay5;
    public final TextView tvPay6;
    public final TextView tvPay7;
    public final TextView tvPay8;
    public final TextView tvPay9;
    public final TextView statusText;

    /**
     * Takes the views by position. Each argument must sit at its field's position: many share a
     * type, so the compiler cannot catch a swap. Nothing here checks for null.
     */
    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button googlePayButton
        , Button otherPayToggle
        , Button foreverButton
        , Button forever2Button
        , Button simulatorButton
        , Button cheapButton
        , Button monthButton
        , Button offButton
        , Button superButton
        , Button yearButton
        , Button offUpgrade1Button
        , Button jgUpgradeButton
        , Button feedbackButton
        , LinearLayout payOptionsPanel
        , Toolbar toolbar
        , TextView cheapLabel
        , TextView payDescText
        , TextView messageText
        , TextView offLabel
        , TextView cheapText
        , TextView syncIcon
        , TextView tvPay10
        , TextView tvPay11
        , TextView syncLabel
        , TextView tvPay3
        , TextView tvPay4
        , TextView tvPay5
        , TextView tvPay6
        , TextView tvPay7
        , TextView tvPay8
        , TextView tvPay9
        , TextView statusText
        ) {
        // Passes _localFieldCount on, which sizes the superclass's table of observed fields; as
        // the superclass call, it completes before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.googlePayButton = googlePayButton;
        this.otherPayToggle = otherPayToggle;
        this.foreverButton = foreverButton;
        this.forever2Button = forever2Button;
        this.simulatorButton = simulatorButton;
        this.cheapButton = cheapButton;
        this.monthButton = monthButton;
        this.offButton = offButton;
        this.superButton = superButton;
        this.yearButton = yearButton;
        this.offUpgrade1Button = offUpgrade1Button;
        this.jgUpgradeButton = jgUpgradeButton;
        this.feedbackButton = feedbackButton;
        this.payOptionsPanel = payOptionsPanel;
        this.toolbar = toolbar;
        this.cheapLabel = cheapLabel;
        this.payDescText = payDescText;
        this.messageText = messageText;
        this.offLabel = offLabel;
        this.cheapText = cheapText;
        this.syncIcon = syncIcon;
        this.tvPay10 = tvPay10;
        this.tvPay11 = tvPay11;
        this.syncLabel = syncLabel;
        this.tvPay3 = tvPay3;
        this.tvPay4 = tvPay4;
        this.tvPay5 = tvPay5;
        this.tvPay6 = tvPay6;
        this.tvPay7 = tvPay7;
        this.tvPay8 = tvPay8;
        this.tvPay9 = tvPay9;
        // The last assignment. Every field is final, so these references never change after
        // construction.
        this.statusText = statusText;
    }
}

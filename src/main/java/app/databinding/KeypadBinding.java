/*
 * Holds final references to a keypad's five buttons, a display label and a hint label, set once by
 * a subclass through the protected constructor. The five buttons share one type and the two labels
 * another, so a subclass must pass them in the declared order, because a swap would compile but
 * bind the wrong view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class KeypadBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnKey1;
    @NonNull
    public final android.widget.Button btnKey2;
    @NonNull
    public final android.widget.Button btnKey3;
    @NonNull
    public final android.widget.Button btnKey4;
    @NonNull
    public final android.widget.Button btnKey5;
    @NonNull
    public final android.widget.TextView tvDisplay;
    @NonNull
    public final android.widget.TextView tvHint;

    protected KeypadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnKey1
        , android.widget.Button btnKey2
        , android.widget.Button btnKey3
        , android.widget.Button btnKey4
        , android.widget.Button btnKey5
        , android.widget.TextView tvDisplay
        , android.widget.TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnKey1 = btnKey1;
        this.btnKey2 = btnKey2;
        this.btnKey3 = btnKey3;
        this.btnKey4 = btnKey4;
        this.btnKey5 = btnKey5;
        this.tvDisplay = tvDisplay;
        this.tvHint = tvHint;
    }
}

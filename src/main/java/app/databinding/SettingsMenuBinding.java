/*
 * Declares the settings menu's six buttons, four ItemView rows, toolbar and two text views as
 * final fields, assigned once by a concrete subclass through the constructor after ViewDataBinding
 * takes the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.view.ItemView;

public abstract class SettingsMenuBinding extends ViewDataBinding {

    /**
     * Parameters are stored by position and are not grouped by type: buttonThird and buttonFourth
     * follow the four items, and buttonFifth and buttonSixth come last after the text views, so a
     * caller must match this exact order.
     */
    protected SettingsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonFirst, Button buttonSecond, ItemView itemFirst, ItemView itemSecond, ItemView itemThird, ItemView itemFourth, Button buttonThird, Button buttonFourth, Toolbar toolbar, TextView textFirst, TextView textSecond, Button buttonFifth, Button buttonSixth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.itemFirst = itemFirst;
        this.itemSecond = itemSecond;
        this.itemThird = itemThird;
        this.itemFourth = itemFourth;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.toolbar = toolbar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.buttonFifth = buttonFifth;
        this.buttonSixth = buttonSixth;
    }

    public final Button buttonFirst;
    public final Button buttonSecond;
    public final ItemView itemFirst;
    public final ItemView itemSecond;
    public final ItemView itemThird;
    public final ItemView itemFourth;
    public final Button buttonThird;
    public final Button buttonFourth;
    public final Toolbar toolbar;
    public final TextView textFirst;
    public final TextView textSecond;
    public final Button buttonFifth;
    public final Button buttonSixth;

}

/*
 * Holds typed references to a form layout's views: two buttons, three text inputs, two dividers, a
 * toolbar, a title text and two linear layouts. Only subclasses can build it, through the
 * protected constructor. That constructor forwards the component, root and local field count to
 * ViewDataBinding and keeps each view in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AccountFormBindingBase extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final View firstDivider;
    public final View secondDivider;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    /**
     * Views are matched to fields purely by position. Swapping two arguments of the same type,
     * such as two of the three EditText inputs, still compiles but stores the wrong view in each
     * field.
     */
    protected AccountFormBindingBase(Object bindingComponent, View root, int localFieldCount
            , Button primaryButton, Button secondaryButton, EditText firstInput, EditText secondInput, EditText thirdInput, View firstDivider, View secondDivider, Toolbar toolbar, TextView titleView, LinearLayout firstLayout, LinearLayout secondLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }
}

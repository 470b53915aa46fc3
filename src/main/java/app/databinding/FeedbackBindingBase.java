/*
 * Keeps public final references to a layout's three buttons, two text inputs, image, inner
 * LinearLayout, toolbar and text view. Subclasses supply the views through the protected
 * constructor, which passes the binding component, root and local field count to ViewDataBinding
 * before storing each view. FeedbackBinding fills it from slots of its lookup array.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackBindingBase extends ViewDataBinding {

    public final Button btnEmail;
    public final Button btnExport;
    public final Button btnWx;
    public final EditText etContent;
    public final EditText etEmail;
    public final ImageView imageView;
    public final LinearLayout questionLayout;
    public final Toolbar toolbar;
    public final TextView otherTextView;

    protected FeedbackBindingBase(Object bindingComponent, View root, int localFieldCount
            , Button btnEmail, Button btnExport, Button btnWx, EditText etContent, EditText etEmail, ImageView imageView, LinearLayout questionLayout, Toolbar toolbar, TextView otherTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnEmail = btnEmail;
        this.btnExport = btnExport;
        this.btnWx = btnWx;
        this.etContent = etContent;
        this.etEmail = etEmail;
        this.imageView = imageView;
        this.questionLayout = questionLayout;
        this.toolbar = toolbar;
        this.otherTextView = otherTextView;
    }
}

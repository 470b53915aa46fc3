/*
 * Holds the result card's four views, a background View and three TextViews, as final fields set
 * once from a concrete subclass's arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the result card (R.layout.activity_recog).
 */
public abstract class CardBaseBinding extends ViewDataBinding {

    public final View colorBg;
    public final TextView tvContent;
    public final TextView tvResult;
    public final TextView tvTitle;

    protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View colorBg
        , TextView tvContent
        , TextView tvResult
        , TextView tvTitle
        ) {
        // No view is checked for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.colorBg = colorBg;
        this.tvContent = tvContent;
        this.tvResult = tvResult;
        this.tvTitle = tvTitle;
    }
}

/*
 * Exposes the FrameLayout container and the title TextView of the vh_category_text layout. A
 * subclass supplies both views. bind(View) attaches a binding using the default component, and the
 * deprecated bindWithComponent takes the component as an argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;

public abstract class CategoryTextBinding extends ViewDataBinding {
    public final FrameLayout container;
     public final TextView title;
    protected CategoryTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container,  TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
    }
    @Deprecated
    public static  CategoryTextBinding bindWithComponent(View root, Object bindingComponent) {
        // The cast succeeds only when root was inflated from vh_category_text.
        return (CategoryTextBinding)bind(bindingComponent, root, R.layout.vh_category_text);
    }
    public static CategoryTextBinding bind(View root) {
        return bindWithComponent(root,DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Holds public final references to a progress bar, a toolbar and a WebView. Subclasses pass them
 * to the protected constructor, which first hands the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    protected WebViewBindingBase(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar, Toolbar toolbar, WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}

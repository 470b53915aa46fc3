/*
 * Holds the pattern lock view and its message TextView as final fields, set from the arguments a
 * concrete subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.andrognito.patternlockview.PatternLockView;

/**
 * Holds the views of the pattern lock (R.layout.view_pattern).
 */
public abstract class BasePatternLockBinding extends ViewDataBinding {

    public final PatternLockView patternLockView;
    public final TextView tvMsg;

    protected BasePatternLockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PatternLockView patternLockView
        , TextView tvMsg
        ) {
        // The superclass is set up first, then the two views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.patternLockView = patternLockView;
        this.tvMsg = tvMsg;
    }
}

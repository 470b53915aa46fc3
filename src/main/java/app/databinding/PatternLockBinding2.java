/*
 * Stores the AppPatternView given by a subclass constructor, after the base binding is set up with
 * the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eldaza.money.lock.AppPatternView;

public abstract class PatternLockBinding2 extends ViewDataBinding {
    public final AppPatternView patternView;
    protected PatternLockBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppPatternView patternView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.patternView = patternView;
    }
}

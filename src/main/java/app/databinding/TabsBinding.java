/*
 * Abstract holder for a TabLayout, a Toolbar and a ViewPager. Each is passed to the constructor
 * and kept in a public final field of the same name, while ViewDataBinding receives only the
 * component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding extends ViewDataBinding {
    
    
    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
    // views
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
}

/*
 * Holds the views of a paging screen: a LinearLayout used as the tab row, a MaterialToolbar, four
 * TextViews for title, subtitle, value and hint, and a ViewPager. Each reference is set once in
 * the constructor and cannot be reassigned. Callers reach them directly through the public fields,
 * since no bind helper is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class PagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final MaterialToolbar pagerToolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ViewPager viewPager;

    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout tabLayout
        , MaterialToolbar pagerToolbar
        , TextView titleText
        , TextView subtitleText
        , TextView valueText
        , TextView hintText
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.pagerToolbar = pagerToolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.viewPager = viewPager;
    }

}

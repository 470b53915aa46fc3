/*
 * Holds final references to the settings FrameLayout and a Toolbar, assigned once by the protected
 * constructor. Lacking a bind helper, the class is usable only through a subclass that maps the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * 带Toolbar的FrameLayout
 */
public abstract class SettingsBinding2 extends ViewDataBinding {

  @NonNull
  public final FrameLayout layoutSettings;

  @NonNull
  public final Toolbar toolbar;

  protected SettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutSettings, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSettings = layoutSettings;
    this.toolbar = toolbar;
  }
}

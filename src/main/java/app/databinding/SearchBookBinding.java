/*
 * Holds a HorizontalScrollView and a LinearLayout of the vh_search_book layout, set once by a
 * subclass. bind attaches a binding to an already inflated view of that layout with the default
 * binding component. bindWithComponent takes an explicit component, which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class SearchBookBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  protected SearchBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView scrollView, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
  }

  public static SearchBookBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchBookBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps vh_search_book to a SearchBookBinding subclass.
    return (SearchBookBinding)ViewDataBinding.bind(component, view, R.layout.vh_search_book);
  }
}

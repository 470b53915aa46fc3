/*
 * Exposes the name and size texts of layout vh_file and builds that binding for an existing view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.money.R;

public abstract class FileItemBinding extends ViewDataBinding {

  @Deprecated
  public static FileItemBinding inflateWithBinder(View view,
      Object bindingComponent) {
    // Casts the result of ViewDataBinding.bind for the vh_file layout id to this type.
    return (FileItemBinding)bind(bindingComponent, view, R.layout.vh_file);
  }

  public static FileItemBinding inflate(View view) {
    // Supplies DataBindingUtil's default component, so callers do not need to hold one.
    return inflateWithBinder(view, DataBindingUtil.getDefaultComponent());
  }

  protected FileItemBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.TextView tvName, android.widget.TextView tvSize) {
    super(bindingComponent, root, localFieldCount);
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  public final android.widget.TextView tvName;
  public final android.widget.TextView tvSize;

}

/*
 * Holds a square image view and a check image view for a subclass; both are set once at
 * construction and exposed as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SquareImageBinding extends ViewDataBinding {

  protected SquareImageBinding(Object bindingComponent, View root, int localFieldCount
      , com.eldaza.money.view.SquareImageView ivImage, android.widget.ImageView ivCheck) {
    super(bindingComponent, root, localFieldCount);
    this.ivImage = ivImage;
    this.ivCheck = ivCheck;
  }

  public final com.eldaza.money.view.SquareImageView ivImage;
  public final android.widget.ImageView ivCheck;

}

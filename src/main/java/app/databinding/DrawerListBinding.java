/*
 * Keeps typed references to a drawer screen's views, including two EmptyRecyclerView lists, an
 * input field, a menu button, and cancel and confirm buttons. The constructor stores several
 * generically named parameters under different field names, so a subclass must supply the views in
 * parameter order for each to land in the right field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DrawerListBinding extends ViewDataBinding {

  protected DrawerListBinding(Object bindingComponent, View root, int localFieldCount
      , android.widget.ImageButton imageButton, android.widget.Button firstButton, android.widget.Button secondButton
      , com.eldaza.money.view.EmptyRecyclerView recyclerView, androidx.drawerlayout.widget.DrawerLayout drawerLayout, android.widget.EditText editText
      , android.widget.ImageView ivImage, com.eldaza.money.view.EmptyRecyclerView secondRecyclerView, androidx.appcompat.widget.Toolbar toolbar
      , android.widget.TextView tvTitle, android.widget.TextView tvSecondary, android.widget.LinearLayout linearLayout) {
    super(bindingComponent, root, localFieldCount);
    // imageButton becomes ibMenu, firstButton becomes btnCancel and secondButton becomes
    // btnConfirm; swapping the two Button arguments would swap the cancel and confirm fields.
    this.ibMenu = imageButton;
    this.btnCancel = firstButton;
    this.btnConfirm = secondButton;
    this.recyclerView = recyclerView;
    this.drawerLayout = drawerLayout;
    // editText is stored as etInput.
    this.etInput = editText;
    this.ivImage = ivImage;
    this.secondRecyclerView = secondRecyclerView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvSecondary = tvSecondary;
    this.linearLayout = linearLayout;
  }

  public final android.widget.ImageButton ibMenu;
  public final android.widget.Button btnCancel;
  public final android.widget.Button btnConfirm;
  public final com.eldaza.money.view.EmptyRecyclerView recyclerView;
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
  public final android.widget.EditText etInput;
  public final android.widget.ImageView ivImage;
  public final com.eldaza.money.view.EmptyRecyclerView secondRecyclerView;
  public final androidx.appcompat.widget.Toolbar toolbar;
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvSecondary;
  public final android.widget.LinearLayout linearLayout;

}

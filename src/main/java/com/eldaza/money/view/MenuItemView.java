/*
 * A menu row with an icon, a title, a description and an optional switch. Large mode enlarges the
 * texts, and setTagSelected marks the row with a background.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;

import app.util.AppHelper;

import app.databinding.SwitchItemBinding;

public class MenuItemView extends FrameLayout {

  private SwitchItemBinding binding;

  public MenuItemView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(getContext()), R.layout.view_item_menu, this, true);
    // Large mode sets titleText to 16sp and descText to 14sp.
    if (AppHelper.isLargeMode()) {
      binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      binding.descText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
  }

  /**
   * Sets all three parts together; DrawerView calls it right after creating the row.
   */
  public void bind(int icon, String title, String desc) {
    binding.icon.setImageResource(icon);
    binding.titleText.setText(title);
    binding.descText.setText(desc);
  }

  /**
   * Shows the switch; DrawerView calls this only for its "night" row.
   */
  public void showSwitch() {
    binding.switchView.setVisibility(VISIBLE);
  }

  public Switch getSwitch() {
    return binding.switchView;
  }

  /**
   * Unlike bind, this also forces the description to be visible.
   */
  public void setDesc(String desc) {
    binding.descText.setText(desc);
    binding.descText.setVisibility(View.VISIBLE);
  }

  /**
   * A selected row gets the colorDivider background; otherwise the background is cleared with
   * resource 0.
   */
  public void setTagSelected(boolean selected) {
    setSelected(selected);
    setBackgroundResource(isSelected() ? R.color.colorDivider : 0);
  }

}

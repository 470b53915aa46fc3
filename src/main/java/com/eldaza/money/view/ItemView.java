/*
 * A title-and-description row. The description gets the FontLoader typeface, and large mode
 * enlarges both texts.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.util.AppHelper;
import app.util.FontLoader;

import com.eldaza.money.R;

import app.databinding.TitleDescBinding3;

/**
 * Two-line item row. Only tvDesc gets the FontLoader typeface.
 */
public class ItemView extends FrameLayout {

  /**
   * Package-private and filled in by initView; all setters go through it.
   */
  TitleDescBinding3 binding;

  public ItemView(Context context) {
    super(context);
    initView();
  }

  public ItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  /**
   * Sets both lines in one call; each accepts styled CharSequence text.
   */
  public void setTitleAndDesc(CharSequence title, CharSequence desc) {
    binding.tvTitle.setText(title);
    binding.tvDesc.setText(desc);
  }

  public void setDesc(String desc) {
    binding.tvDesc.setText(desc);
  }

  public void setTitle(String title) {
    binding.tvTitle.setText(title);
  }

  /**
   * Protected and called from both constructors, so an override must still fill binding or the
   * setters will fail.
   */
  protected void initView() {
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(getContext()), R.layout.view_item, this, true);
    binding.tvDesc
        .setTypeface(FontLoader.getTypeface());

    // Large mode sets tvTitle to 16sp and tvDesc to 14sp; otherwise the layout sizes stay.
    if (AppHelper.isLargeMode()) {
      binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

  }
}

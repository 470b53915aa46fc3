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
 * Two-line item row. Only tvTitle gets the FontLoader typeface.
 */
public class ItemView extends FrameLayout {

  TitleDescBinding3 binding;

  public ItemView(Context context) {
    super(context);
    initView();
  }

  public ItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public void setTitleAndDesc(CharSequence desc, CharSequence title) {
    binding.tvDesc.setText(desc);
    binding.tvTitle.setText(title);
  }

  public void setDesc(String title) {
    binding.tvTitle.setText(title);
  }

  public void setTitle(String desc) {
    binding.tvDesc.setText(desc);
  }

  protected void initView() {
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(getContext()), R.layout.view_item, this, true);
    binding.tvTitle
        .setTypeface(FontLoader.getTypeface());

    // Large mode sets tvDesc to 16sp and tvTitle to 14sp; otherwise the layout sizes stay.
    if (AppHelper.isLargeMode()) {
      binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

  }
}

/*
 * A titled single-line input row. Tapping anywhere on it focuses the field and opens the keyboard,
 * and large mode enlarges both texts.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.util.AppHelper;
import app.util.AppUtils;

import com.eldaza.money.R;

import app.databinding.EditTextBinding2;

public class EditItemView extends FrameLayout {

  private EditTextBinding2 binding;

  public EditItemView(Context context) {
    super(context);
    initView();
  }

  public EditItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(getContext()), R.layout.view_item_edit, this, true);
    // Focus is requested before showing the keyboard so the keyboard attaches to this field.
    binding.getRoot().setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.editText.requestFocus();
        AppUtils.showKeyboard(binding.editText);
      }
    });

    // Large mode sets the title to 18sp and the field to 16sp; otherwise the sizes from the layout
    // stay.
    if (AppHelper.isLargeMode()) {
      binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
      binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }
  }

  /**
   * Returns the live EditText, so callers can read its text or attach watchers and filters.
   */
  public EditText getEditTextView() {
    return binding.editText;
  }

  public void setContent(CharSequence content) {
    binding.editText.setText(content);
  }

  public void setTitle(CharSequence title) {
    binding.textView.setText(title);
  }

}

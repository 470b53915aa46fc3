/*
 * A text box with a label that shows its character limit. setMaxLength sets both the limit and the
 * label, and setText fills the box and focuses it.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;

import java.util.Locale;

import app.databinding.EditTextBinding;

public class EditTextView extends LinearLayout {

  private EditTextBinding binding;

  public EditTextView(Context context) {
    super(context);
    initView();
  }


  private void initView() {
    binding = DataBindingUtil
        .inflate(LayoutInflater.from(getContext()), R.layout.view_edittext, this, true);
  }

  /**
   * Leading and trailing whitespace is removed, so "  a b  " gives "a b".
   */
  public String getContent() {
    return binding.editText.getText().toString().trim();
  }

  public EditText getEditText() {
    return binding.editText;
  }

  /**
   * Replaces all existing input filters with a single length filter. The label's number is
   * formatted in the default locale.
   */
  public void setMaxLength(int maxLength) {
    binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    binding.label.setText(String.format(Locale.getDefault(), "最多%d字", maxLength));
  }

  /**
   * The cursor goes to the end of the text but no further than index 120: 200 characters put it at
   * 120, and 50 characters put it at 50.
   */
  public void setText(CharSequence text) {
    binding.editText.setText(text);
    binding.editText.setSelection(Math.min(120, binding.editText.length()));
    binding.editText.requestFocus();
  }

}

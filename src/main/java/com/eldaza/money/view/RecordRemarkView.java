/*
 * Wraps an inflated remark layout that holds a text field and a list, and exposes both along with
 * the field's trimmed text.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.R;

import app.databinding.UnRecyclerBinding;

public class RecordRemarkView extends LinearLayout {

    private UnRecyclerBinding binding;

    public RecordRemarkView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_record_remark, this, true);
    }

    /**
     * Leading and trailing whitespace is removed, so a field holding only spaces yields an empty
     * string.
     */
    public String getContent() {
        return binding.editText.getText().toString().trim();
    }

    public EditText getEditText() {
        return binding.editText;
    }

    public RecyclerView getRecyclerView() {
        return binding.list;
    }

    public void setText(CharSequence text) {
        binding.editText.setText(text);
        // Moves the cursor to the end of the new text, but no further than position 500, then
        // focuses the field. The text must not be null, because its length is read here.
        binding.editText.setSelection(Math.min(500, text.length()));
        binding.editText.requestFocus();
    }
}

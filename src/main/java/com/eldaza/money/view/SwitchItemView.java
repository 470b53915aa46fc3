/*
 * A FrameLayout row holding a title and a switch. The title grows to 18sp in the app's large mode,
 * and callers reach the switch directly to read or change it.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;

import app.util.AppHelper;

import app.databinding.SwitchItemBinding2;

public class SwitchItemView extends FrameLayout {

    private SwitchItemBinding2 binding;

    public SwitchItemView(Context context) {
        super(context);
        initView();
    }

    public SwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_switch, this, true);
        // Checked only at construction, so a later change of mode leaves existing rows unchanged.
        if (AppHelper.isLargeMode()) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    /**
     * Exposes the inner Switch so callers attach listeners and set its state themselves.
     */
    public Switch getSwitchView() {
        return binding.switchView;
    }

    public void setTitle(CharSequence title) {
        binding.tvTitle.setText(title);
    }
}

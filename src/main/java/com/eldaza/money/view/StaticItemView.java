/*
 * An ItemView variant that inflates its own title-and-subtitle layout and sends every title and
 * description setter to those two text views. Text sizes are enlarged when the app's large mode is
 * on.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;

import app.util.AppHelper;
import app.util.FontLoader;

import app.databinding.TwoTextBinding;

public class StaticItemView extends ItemView {

    /**
     * Package-private binding filled by initView. The setters below need initView to have run
     * first.
     */
    TwoTextBinding binding2;

    public StaticItemView(Context context) {
        super(context);
        initView();
    }

    public StaticItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void setTitleAndDesc(CharSequence title, CharSequence desc) {
        binding2.titleText.setText(title);
        binding2.subtitleText.setText(desc);
    }

    @Override
    public void setDesc(String desc) {
        binding2.subtitleText.setText(desc);
    }

    @Override
    public void setTitle(String title) {
        binding2.titleText.setText(title);
    }

    @Override
    protected void initView() {
        // Inflated with attachToRoot set to true, so the layout becomes a child of this view.
        binding2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_static, this, true);
        // Only subtitleText, which shows the description, gets the loaded typeface.
        binding2.subtitleText.setTypeface(FontLoader.getTypeface());
        // Large mode is checked once, at inflation, so switching it later does not resize existing
        // views.
        if (AppHelper.isLargeMode()) {
            binding2.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding2.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }
}

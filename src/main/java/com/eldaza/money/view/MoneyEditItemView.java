/*
 * Provides an amount-entry row: a numeric text field, a title, a label and a sign toggle that
 * flips between "+" and "-" when tapped. Tapping anywhere on the row focuses the field and opens
 * the soft keyboard. An input filter rejects any edit whose resulting text is not an amount of up
 * to nine integer digits and two decimals, optionally followed by "+" and a second such amount.
 * Callers read the sign through isPositive, which reports the inverse of the toggle's selected
 * state.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;

import java.util.regex.Pattern;

import app.databinding.MoneyInputBinding;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.FontLoader;

public class MoneyEditItemView extends FrameLayout {

    private MoneyInputBinding binding;

    public MoneyEditItemView(Context context) {
        super(context);
        initViews();
    }

    public MoneyEditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates the layout as a child of this frame; every other method reaches the views
        // through this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_item_edit_money, this, true);
        binding.moneyInput.setTypeface(FontLoader.getTypeface());
        binding.currencyText.setTypeface(FontLoader.getTypeface());
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus moves to the amount field before the keyboard is shown, so the keyboard
                // types into that field.
                binding.moneyInput.requestFocus();
                AppUtils.showKeyboard(binding.moneyInput);
            }
        });
        binding.currencyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means negative: each tap flips the state, and updateSign relabels the
                // toggle to match.
                binding.currencyText.setSelected(!binding.currencyText.isSelected());
                updateSign();
            }
        });
        setupInput();

        // Runs after setupInput so the 16sp large-mode size replaces its 17sp default.
        if (AppHelper.isLargeMode()) {
            binding.hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            binding.moneyInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    private void setupInput() {
        // Both filters must accept an edit: the pattern check runs first, then the 16-character
        // cap.
        binding.moneyInput.setFilters(new InputFilter[]{
                new DecimalInputFilter(9, 2), new InputFilter.LengthFilter(16)
        });
        binding.moneyInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.moneyInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
    }

    private void updateSign() {
        if (binding.currencyText.isSelected()) {
            binding.currencyText.setText("-");
        } else {
            binding.currencyText.setText("+");
        }
    }

    protected class DecimalInputFilter implements InputFilter {

        // Amount with up to 9 integer digits and 2 decimals, optionally followed by "+" and a second amount
        Pattern amountPattern = Pattern.compile("([0-9]{0,9})(\\.[0-9]{0,2})?(\\+([0-9]{0,9})(\\.[0-9]{0,2})?)?");

        public DecimalInputFilter(int digits, int precision) {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // Builds the text as it would look after the edit; with 12.3 and a typed 4 this is
            // 12.34, which is accepted, while a further 5 would give 12.345 and be dropped.
            CharSequence result = dest != null ? new StringBuilder(dest.toString())
                    .replace(dstart, dend, source.toString())
                    : "";
            if (!amountPattern.matcher(result).matches()) {
                // Returning an empty string discards the typed characters; returning null keeps
                // them unchanged.
                return "";
            } else {
                return null;
            }
        }
    }

    public boolean isPositive() {
        // True while the toggle is unselected, which it shows as "+".
        return !binding.currencyText.isSelected();
    }

    public EditText getEditTextView() {
        return binding.moneyInput;
    }

    public void setContent(CharSequence content) {
        binding.moneyInput.setText(content);
    }

    public void setPlus(boolean plus) {
        binding.currencyText.setVisibility(VISIBLE);
        // Also makes the toggle visible; passing plus as false selects it and shows "-".
        binding.currencyText.setSelected(!plus);
        updateSign();
    }

    public void setSign(CharSequence sign) {
        binding.labelText.setText(sign);
    }

    public void setTitle(CharSequence title) {
        binding.hintText.setText(title);
    }
}

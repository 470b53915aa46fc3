/*
 * Text field that keeps the cursor and any selection at the end of its text, so typing and
 * deletion act on the end.
 */
package com.eldaza.money.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MoneyEditText extends AppCompatEditText {
    public MoneyEditText(Context context) {
        super(context);
        initView();
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
    }

    // Keeps the cursor pinned to the end of the text
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        Editable text = getText();
        if (text != null) {
            if (selStart != text.length() || selEnd != text.length()) {
                // Moving the selection re-enters this method with both ends at the length, and
                // that call then reaches super.
                setSelection(text.length(), text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}

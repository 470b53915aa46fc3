/*
 * Same figures and tap targets as MoneyWidget, drawn with the transparent layout instead.
 */
package com.eldaza.money.widget;

import com.eldaza.money.R;

public class MoneyTransparentWidget extends MoneyWidget {

    @Override
    protected int getLayoutId() {
        return R.layout.widget_money_transparent;
    }
}

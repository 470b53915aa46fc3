package com.eldaza.money.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull header of the home list when a pull opens the accounts: it says where the pull leads.
 */
public class DeliveryHeader extends SimpleComponent implements RefreshHeader {

    public DeliveryHeader(Context context) {
        super(context, null, 0);
        TextView text = new TextView(context);
        text.setText("账户");
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}

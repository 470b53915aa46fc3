// Stand-in for tbuonomo's DotsIndicator (not served by any registry): the code only lays it out,
// so it is a plain row container.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DotsIndicator extends LinearLayout {

    public DotsIndicator(Context context) {
        super(context);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

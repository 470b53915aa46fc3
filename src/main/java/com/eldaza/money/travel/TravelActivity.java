/*
 * Activity that only runs the base setup and sets no content view of its own.
 */
package com.eldaza.money.travel;

import android.os.Bundle;

import base.BaseActivity;

public class TravelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

/*
 * Simple hub screen whose three public methods open settings, feedback or the main screen; each
 * takes a View so the layout can bind them as click handlers.
 */
package com.eldaza.money;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.eldaza.money.login.FeedbackActivity;
import com.eldaza.money.setting.SettingActivity;

import app.databinding.BaseLayoutBinding;

public class RootActivity extends BaseActivity {
    private BaseLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_root);
    }

    /**
     * Opens SettingActivity.
     */
    public void toBackup(View view) {
        SettingActivity.start(this);
    }

    public void toFeedback(View view) {
        FeedbackActivity.start(this);
    }

    public void toHome(View view) {
        MainActivity.startMainActivity(this);
    }
}

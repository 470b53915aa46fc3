/*
 * Shows the activity_style_trade layout under a toolbar with a tinted up arrow and a fixed title;
 * up navigation acts as back.
 */
package com.eldaza.money.setting;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;

import app.databinding.ToolbarTradeBinding;

import app.util.AppUtils;

import base.BaseActivity;

public class StyleTradeActivity extends BaseActivity {

  private ToolbarTradeBinding binding;

  private void initToolbar() {
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(
        AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back,
            R.color.color51));
    actionBar.setTitle("样式设置");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must be set before initToolbar, which reads binding.toolbar.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_style_trade);
    initToolbar();
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Returning true after back marks the up press as handled.
    onBackPressed();
    return true;
  }
}

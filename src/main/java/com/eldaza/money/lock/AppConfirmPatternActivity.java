/*
 * Shows a full-screen pattern prompt that checks a drawn pattern against the stored one through
 * AppPatternView in confirm mode. The TO_MAIN extra decides whether a correct pattern opens
 * MainActivity before this screen closes.
 */
package com.eldaza.money.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import app.databinding.PatternLockBinding2;
import app.util.NightModeHelper;
import app.util.ViewUtils;

import com.eldaza.money.MainActivity;
import com.eldaza.money.R;

import base.BaseActivity;

public class AppConfirmPatternActivity extends BaseActivity {

    private PatternLockBinding2 binding;

    private SharedPreferences preferences;

    private boolean toMain;

    /**
     * The context is cast to Activity for the transition call, so callers must pass an Activity or
     * the cast throws ClassCastException.
     */
    public static void launch(final Context context, boolean toMain) {
        Intent intent = new Intent(context, AppConfirmPatternActivity.class);
        intent.putExtra("TO_MAIN", toMain);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.alpha_in, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.alpha_out);
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the prompt can't be
        // skipped by pressing back.
        moveTaskToBack(true);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the superclass's
        // onCreate runs.
        checkLock = false;// 不检查锁
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pattern_confirm);
        toMain = getIntent().getBooleanExtra("TO_MAIN", false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        binding.patternView.setMode(AppPatternView.MODE_CONFIRM_PATTERN);
        // A correct pattern optionally opens MainActivity first and then closes this screen; a
        // wrong one is handled inside the view, and this callback is not called.
        binding.patternView.setCallback(new AppPatternView.SuccessCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d("ConfirmPatternActivity", "onSuccess: ");
                        if (toMain) {
                            MainActivity.startMainActivity(AppConfirmPatternActivity.this);
                        }
                        AppConfirmPatternActivity.this.finish();
                    }
                });
        // Picks the status bar style from the current night mode flag so the icons stay visible on
        // the background.
        if (NightModeHelper.nightMode) {
            ViewUtils.setDarkStatusBar(getWindow());
        } else {
            ViewUtils.setLightStatusBar(getWindow());
        }
    }
}

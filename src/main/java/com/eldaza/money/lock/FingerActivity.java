/*
 * Unlocks the app with a fingerprint, using FingerprintAuthHelper. Authentication starts in
 * onResume and is cancelled in onPause. Success optionally opens MainActivity and closes the
 * screen. Errors other than cancellation fall back to AppConfirmPatternActivity when a pattern is
 * stored. The action button switches to AppConfirmPatternActivity2, and it appears only when a
 * pattern is saved.
 */
package com.eldaza.money.lock;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.databinding.AnimButtonBinding;
import app.util.FingerprintAuthHelper;
import app.util.ViewUtils;

import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.lock.pattern.AppConfirmPatternActivity2;

import base.BaseActivity;

public class FingerActivity extends BaseActivity {

    private AnimButtonBinding binding;

    private FingerprintAuthHelper authenticator;

    private FingerprintManager fingerprintManager;

    private boolean toMain;

    /**
     * The context is cast to Activity for the transition, so a non-Activity context throws
     * ClassCastException.
     */
    public static void launch(final Context context, boolean toMain) {
        Intent intent = new Intent(context, FingerActivity.class);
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
        // Back sends the task to the background so the lock can't be dismissed.
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        checkLock = false;// 不检查锁
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finger);
        ViewUtils.setTransparentStatusBar(getWindow());
        toMain = getIntent().getBooleanExtra("TO_MAIN", false);
        // getSystemService(Class) needs API 23 or later.
        fingerprintManager = getSystemService(FingerprintManager.class);
        authenticator = new FingerprintAuthHelper(fingerprintManager,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        // A cancellation error is ignored. Any other error shows its text, opens
                        // the pattern screen if a pattern is saved, and always finishes this
                        // screen.
                        if (FingerprintManager.FINGERPRINT_ERROR_CANCELED != errMsgId) {
                            Toast.makeText(FingerActivity.this, errString, Toast.LENGTH_SHORT).show();
                            if (!TextUtils.isEmpty(defaultPreferences.getString("pattern_lock_value", ""))) {
                                AppConfirmPatternActivity.launch(FingerActivity.this, toMain);
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A fingerprint that is read but not recognised keeps this screen open and
                        // shakes the title as feedback.
                        binding.tvTitle.setText(R.string.retry_again);
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.tvTitle, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
                        objectAnimator.setDuration(1000);
                        objectAnimator.start();
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                        // The title is reset to fully transparent before it fades in, so each new
                        // hint animates from 0 to 1 over 500 ms.
                        binding.tvTitle.setAlpha(0);
                        binding.tvTitle.setText(helpString);
                        binding.tvTitle.animate().setDuration(500).alpha(1).start();
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        binding.tvTitle.setText(R.string.finger_success);
                        if (toMain) {
                            MainActivity.startMainActivity(FingerActivity.this);
                        }
                        finish();
                    }
                });
        // The switch-to-pattern button is offered only when a pattern value is saved; otherwise it
        // is removed from the layout.
        if (!TextUtils.isEmpty(defaultPreferences.getString("pattern_lock_value", ""))) {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preference is read again at click time, so the check uses the stored
                    // value as it is then. The screen finishes whether or not the pattern screen
                    // opens.
                    if (!TextUtils.isEmpty(defaultPreferences.getString("pattern_lock_value", ""))) {
                        AppConfirmPatternActivity2.launch(FingerActivity.this, toMain);
                    }
                    finish();
                }
            });
        } else {
            binding.actionButton.setVisibility(View.GONE);
        }
        // The animation file is set here; playback starts and stops in onResume and onPause.
        binding.animView.setAnimation("finger_light.json");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // 触发取消
        authenticator.cancel();
        // Authentication is cancelled and the animation paused together, so neither keeps running
        // while the screen is hidden.
        binding.animView.pauseAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Authentication restarts on every resume, because onPause cancels it.
        authenticator.authenticate(null);
        binding.animView.playAnimation();
    }

}

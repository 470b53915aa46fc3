/*
 * Decides when the app must lock again, and shows a pattern prompt built on the library's
 * ConfirmPatternActivity. recordUnlockTime stamps a static time whenever a pattern or fingerprint
 * lock is configured. needsUnlock then reads that stamp once, clears it, and compares the elapsed
 * time with lock_time_value seconds. lockIfNeeded opens FingerActivity or this activity when the
 * timeout has passed and the paid state is set. Inside the activity, each drawn cell is encoded as
 * one digit and compared with the saved pattern string.
 */
package com.eldaza.money.lock.pattern;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceManager;

import app.util.ViewUtils;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.lock.FingerActivity;
import com.eldaza.money.pay.PayStatePrefs;

import java.util.List;

import me.zhanghai.android.patternlock.ConfirmPatternActivity;
import me.zhanghai.android.patternlock.PatternView;

import text.StringUtils;

public class AppConfirmPatternActivity2 extends ConfirmPatternActivity {

    private SharedPreferences preferences;

    /**
     * Kept only in process memory; 0 means no time is recorded, and needsUnlock then returns
     * false.
     */
    public static long lastUnlockTime;

    private boolean toMain;

    public static void launch(final Context context, boolean toMain) {
        Intent intent = new Intent(context, AppConfirmPatternActivity2.class);
        intent.putExtra("TO_MAIN", toMain);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.alpha_in, R.anim.hold);
    }

    /**
     * The time is recorded only when a pattern or fingerprint lock is configured, so with no lock
     * the stamp stays 0 and no lock is ever requested.
     */
    public static void recordUnlockTime(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (!StringUtils.isEmpty(preferences.getString("pattern_lock_value", ""))
                || preferences.getBoolean("lock_finger", false)) {
            lastUnlockTime = System.currentTimeMillis();
        }
    }

    public static boolean needsUnlock(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (lastUnlockTime != 0
                && (!StringUtils.isEmpty(preferences.getString("pattern_lock_value", ""))
                || preferences.getBoolean("lock_finger", false))) {
            long now = System.currentTimeMillis();
            long lastUnlock = lastUnlockTime;
            // The stamp is cleared on every check that passes the condition, so a second call
            // returns false until recordUnlockTime runs again.
            lastUnlockTime = 0;// 重置时间
            // The preference holds seconds as a string. For example, "30" gives 30000 ms, and an
            // unlock 45000 ms ago gives 45000 > 30000, so the result is true. "0" locks after any
            // gap above 0 ms. Integer.parseInt throws NumberFormatException for a non-integer
            // value.
            long lockTime = Integer.parseInt(preferences.getString("lock_time_value", "0")) * 1000;
            // 距离上一次操作超过了设定时间
            if (now - lastUnlock > lockTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查超时并提示锁屏
     */
    public static void lockIfNeeded(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (needsUnlock(context) && PayStatePrefs.isMoneyPayed()) {
            // Fingerprint is chosen only when the hardware is available and lock_finger is on;
            // otherwise the pattern prompt opens. Both are launched with TO_MAIN false, so they
            // simply close after unlocking.
            if (App.fingerprintAvailable && preferences.getBoolean("lock_finger", false)){
                FingerActivity.launch(context, false);
            } else {
                launch(context, false);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.alpha_out);
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setTransparentStatusBar(getWindow());
        toMain = getIntent().getBooleanExtra("TO_MAIN", false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The left button of the library layout is hidden, so only the right-hand fingerprint
        // button remains.
        mLeftButton.setVisibility(View.GONE);
        boolean fingerVisibility = preferences.getBoolean("lock_finger", false)
                && App.fingerprintAvailable;
        ViewUtils.setViewVisible(mRightButton, !fingerVisibility);
        mRightButton.setText("指纹解锁");
        // Switching to fingerprint hands the TO_MAIN flag on, then closes this screen.
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FingerActivity.launch(AppConfirmPatternActivity2.this, toMain);
                finish();
            }
        });
    }

    /**
     * 检查图案是否正确
     */
    @Override
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        // Each cell appends getRow() * 3 + getColumn(); cells with (row 0, column 1) then (row 1, column 2) give "15". The
        // result is compared as a string with pattern_lock_value, so it must match the form that
        // was saved.
        int size = pattern.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            PatternView.Cell cell = pattern.get(i);
            sb.append(cell.getRow() * 3 + cell.getColumn());
        }
        String result = sb.toString();
        return StringUtils.isEqual(preferences.getString("pattern_lock_value", ""), result);
    }

    @Override
    protected boolean isStealthModeEnabled() {
        return !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pattern_lock_stealth", true);
    }

    @Override
    protected void onCancel() {
        super.onCancel();
    }

    @Override
    protected void onConfirmed() {
        // MainActivity is started before super.onConfirmed so it is launched while this activity
        // is still running.
        if (toMain) {
            MainActivity.startMainActivity(this);
        }
        super.onConfirmed();
    }

    /**
     * Left empty, so the superclass behaviour of onForgotPassword() does not run.
     */
    @Override
    protected void onForgotPassword() {
    }

    @Override
    protected void onWrongPattern() {
        super.onWrongPattern();
        // Runs after the superclass's wrong-pattern handling and adds the same one-second sideways
        // shake to the message text.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mMessageText, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

}

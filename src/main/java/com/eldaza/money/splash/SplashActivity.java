/*
 * Routes app start to the next screen and then closes itself. Users who have neither accepted the
 * privacy prompt nor logged in go to the privacy screen. Everyone else goes to the main screen, or
 * first to a fingerprint or pattern lock when a lock is enabled and payment is recorded. Every
 * path ends in finish(), whose override adds a fade-out transition.
 */
package com.eldaza.money.splash;

import android.content.Intent;
import android.os.Bundle;

import com.eldaza.money.App;
import com.eldaza.money.MainActivity;
import com.eldaza.money.R;
import com.eldaza.money.lock.FingerActivity;
import com.eldaza.money.lock.pattern.AppConfirmPatternActivity2;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.privacy.PrivacyActivity;

import app.session.SessionManager;
import base.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        splashHandled = false;
        super.onCreate(savedInstanceState);
        int flag = getIntent().getFlags();
        // An intent that only brought an existing task forward closes the splash without starting
        // another screen.
        if ((flag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            finish();
            return;
        }
        if (preferences.getBoolean("show_p_dialog", false) || SessionManager.isLoggedIn()) {
            if((preferences.getBoolean("lock_pattern_app_2", false) ||
                    preferences.getBoolean("lock_finger", false)) && PayStatePrefs.isMoneyPayed()){
                if(App.fingerprintAvailable && preferences.getBoolean("lock_finger", false)){
                    FingerActivity.launch(this, true);
                }else{
                    AppConfirmPatternActivity2.launch(this, true);
                }
            }else{
                MainActivity.startMainActivity(this);
            }
        } else {
            PrivacyActivity.launchToMain(this, true);
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.alpha_out);
    }

}

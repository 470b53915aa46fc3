package base;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.eldaza.money.App;
import com.eldaza.money.lock.pattern.AppConfirmPatternActivity2;

/**
 * Base of the app's screens: the app's preferences, a progress dialog and short messages.
 */
public class BaseActivity extends AppCompatActivity {

    protected SharedPreferences preferences;
    protected SharedPreferences defaultPreferences;
    protected boolean splashHandled;
    protected boolean checkLock = true;

    private ProgressDialog progressDialog;

    /**
     * Screens of the app now started; 0 means the app is in the background.
     */
    private static int startedScreens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        preferences = App.getInstance().getPreferences();
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        super.onCreate(savedInstanceState);
        applyScreenLock();
    }

    /**
     * With "screen_lock" on, the window is kept out of screenshots and recent-apps thumbnails.
     */
    protected void applyScreenLock() {
        if (preferences.getBoolean("screen_lock", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Coming back from the background asks for the lock once its delay has passed; going to the
     * background starts that delay.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (startedScreens++ == 0) {
            AppConfirmPatternActivity2.lockIfNeeded(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (--startedScreens == 0) {
            AppConfirmPatternActivity2.recordUnlockTime(this);
        }
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}

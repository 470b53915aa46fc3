/*
 * Hosts the main settings screen: the activity sets up the toolbar and swaps in SettingFragment.
 * The fragment loads the preference XML, sends click entries to other screens, and disables lock
 * and sync options by payment state. It also acts on preference writes while resumed, since its
 * listener is registered in onResume and removed in onPause, so writes made while it is paused are
 * not acted on. Two paths restart the app by scheduling its launch intent with AlarmManager and
 * then killing the process.
 */
package com.eldaza.money.setting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.category.CategoryListActivity;
import com.eldaza.money.data.remote.AU;
import com.eldaza.money.lock.AppPatternView;
import com.eldaza.money.login.FeedbackActivity;
import com.eldaza.money.login.LoginActivity;
import com.eldaza.money.login.UserInfoActivity;
import com.eldaza.money.pay.PayStatePrefs;

import java.util.Locale;

import app.databinding.SettingsBinding2;
import app.session.SessionManager;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.SpanUtil;

import q2.BackupManager;

import base.BaseActivity;

import event.ScreenLockEvent;

import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import org.apache.commons.lang3.StringUtils;

public class SettingActivity extends BaseActivity {

  private SettingsBinding2 binding;
  private BackupManager fragmentHelper;

  /**
   * Plain launcher; onCreate reads no extras from the intent.
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, SettingActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    getSupportActionBar().setHomeAsUpIndicator(
        AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back,
            R.color.color51));
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle("设置");

    fragmentHelper = new BackupManager();

    // replace removes any fragment the container already holds, such as one restored after
    // recreation, so only one SettingFragment is shown.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.layout_settings, new SettingFragment()).commit();
  }


  @Override
  public boolean onSupportNavigateUp() {
    // The toolbar up arrow acts like back and closes this screen.
    onBackPressed();
    return true;
  }

  public static class SettingFragment extends PreferenceFragmentCompat
      implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read and listened to by the methods below; set in onCreatePreferences, which runs before
     * onResume registers the listener.
     */
    private SharedPreferences prefs;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      // Each findPreference call below expects its key in R.xml.preferences; a missing key returns
      // null and the call on it throws.
      addPreferencesFromResource(R.xml.preferences);
      prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
      // When StringUtils.isEmpty(App.latestVersion) is true, the summary shows the fixed current version
      // string. Otherwise it shows the newer version, colored.
      if (StringUtils.isEmpty(App.latestVersion)) {
        findPreference("about").setSummary(
            String.format(Locale.CHINA, getActivity().getString(R.string.current_version),
                "3.43.3"));
      } else {
        findPreference("about").setSummary(
            SpanUtil.colored(ContextCompat.getColor(getActivity(), R.color.color57),
                "发现新版本: v" + App.latestVersion));
      }
      findPreference("score").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
          AppHelper.openMarketPage(getActivity());
          return true;
        }
      });
      findPreference("contact").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
          FeedbackActivity.start(getActivity());
          return true;
        }
      });
      findPreference("privacy").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
          AppHelper.openPrivacyPolicy(getActivity());
          return true;
        }
      });
      findPreference("ios_download").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
          AppHelper.openAppStorePage(getActivity());
          return true;
        }
      });
      // Without payment, the pattern lock, fingerprint, lock delay and sync entries are disabled
      // and all given the same fixed summary.
      if (!PayStatePrefs.isMoneyPayed()) {
        findPreference("lock_pattern_app_2").setEnabled(false);
        findPreference("lock_pattern_app_2").setSummary("高级版功能");
        findPreference("lock_finger").setEnabled(false);
        findPreference("lock_finger").setSummary("高级版功能");
        findPreference("lock_time_value").setEnabled(false);
        findPreference("lock_time_value").setSummary("高级版功能");
        findPreference("sync_enable").setEnabled(false);
        findPreference("sync_enable").setSummary("高级版功能");
      }

      findPreference("user_info")
          .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
              // Login state is checked at click time, so the same entry opens either the profile
              // or the login screen.
              if (SessionManager.isLoggedIn()) {
                UserInfoActivity.start(getActivity());
              } else {
                LoginActivity.launch(getActivity());
              }
              return true;
            }
          });

      findPreference("category")
          .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
              // The default book is passed as null; any other current book is passed as is.
              CategoryListActivity.startWithBook(getActivity(), false,
                  App.currentBook.isDefaultBook() ? null : App.currentBook);
              return true;
            }
          });

      findPreference("restart")
          .setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
              // Restart: a one-shot PendingIntent for the app's launch intent is set to fire 1000
              // ms ahead on the wall-clock RTC alarm, then this process is killed so the alarm
              // starts the app anew.
              Intent i = getActivity().getPackageManager()
                  .getLaunchIntentForPackage(getActivity().getPackageName());

              int pendingFlag = PendingIntent.FLAG_ONE_SHOT;
              // FLAG_IMMUTABLE exists from API 23, and Android 12 and later reject PendingIntents
              // that set neither the mutable nor the immutable flag.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingFlag |= PendingIntent.FLAG_IMMUTABLE;
              }
              PendingIntent pendingIntent = PendingIntent.getActivity(getActivity().getApplicationContext(), 0,
                  i, pendingFlag);
              AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
              // If no AlarmManager is returned, nothing is scheduled and the process keeps
              // running.
              if (mgr != null) {
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
                android.os.Process.killProcess(android.os.Process.myPid());
              }
              return true;
            }
          });

      // Runs after the unpaid block, so when both apply this is the summary left on the sync
      // entry.
      if (PayStatePrefs.isAdvancedPlan()) {
        findPreference("sync_enable").setSummary(
            "您的高级版不包含云同步的功能");
        findPreference("sync_enable").setEnabled(false);
      }

      // Fingerprint locking is hidden outright, not just disabled, when it is not available.
      if (!App.fingerprintAvailable) {
        findPreference("lock_finger").setVisible(false);
      }

      // Sets the lock delay summary once at creation; later changes reach it through
      // onSharedPreferenceChanged.
      updateLockTimeSummary();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Pattern lock: turning the switch on when a pattern value is already stored is accepted as
      // is; turning it on without one unchecks it and asks for a pattern first; turning it off
      // deletes the stored pattern.
      if (key.equals("lock_pattern_app_2")) {
        if (prefs.getBoolean("lock_pattern_app_2", false)) {
          // setChecked writes to the same prefs, so while this listener is registered it re-enters
          // this method: the uncheck below lands in the else branch, and the recheck in onSuccess
          // lands back here, where the early return ends it if a pattern value exists by then.
          if (prefs.contains("pattern_lock_value")) {
            return;
          }

          // show Dialog
          ((SwitchPreferenceCompat) findPreference("lock_pattern_app_2")).setChecked(false);
          final AppPatternView view = new AppPatternView(getActivity());
          final AlertDialog dialog =
              new AlertDialog.Builder(getActivity()).setTitle("设置手势密码").setView(view).show();
          // Choose mode asks for a new pattern; the switch is rechecked only from onSuccess, so
          // closing the dialog another way leaves it off.
          view.setMode(AppPatternView.MODE_CHOOSE_PATTERN);
          view.setCallback(new AppPatternView.SuccessCallback() {
            @Override
            public void onSuccess() {
              ((SwitchPreferenceCompat) findPreference("lock_pattern_app_2")).setChecked(true);
              Toast.makeText(getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
              dialog.dismiss();
            }
          });
        } else {
          prefs.edit().remove("pattern_lock_value").apply();
        }
      } else if (key.equals("lock_time_value")) {
        updateLockTimeSummary();
      } else if (key.equals("screen_lock")) {
        // FLAG_SECURE is set or cleared only on this activity's window; ScreenLockEvent tells
        // EventBus subscribers about the change.
        if (prefs.getBoolean("screen_lock", false)) {
          getActivity()
              .getWindow()
              .setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                  WindowManager.LayoutParams.FLAG_SECURE);
        } else {
          getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        EventBus.getDefault().post(new ScreenLockEvent());
      } else if (key.equals("large_mode")) {
        // commit() blocks until its write finishes, so it completes before killProcess below ends
        // the process.
        prefs.edit().putBoolean("large_mode", prefs.getBoolean("large_mode", false)).commit();
        // The restart works like the "restart" entry, and it kills the
        // process 1000 ms before the relaunch.
        Intent i = getActivity().getPackageManager()
            .getLaunchIntentForPackage(getActivity().getPackageName());

        int pendingFlag = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          pendingFlag |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity().getApplicationContext(), 0,
            i, pendingFlag);
        AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        if (mgr != null) {
          mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
          android.os.Process.killProcess(android.os.Process.myPid());
        }
      }
    }

    @Override
    public void onResume() {
      super.onResume();
      // Refreshed on each resume, so coming back from the login or profile screen shows the
      // current account.
      AU au = SessionManager.loadAuthUser();
      if (au != null) {
        findPreference("user_info").setSummary(au.getUsernameFixWx());
      } else {
        findPreference("user_info").setSummary("未登录");
      }
      prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
      super.onPause();
      prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    private void updateLockTimeSummary() {
      // The delay is stored as a string of seconds: "15" parses to 15 and selects the 15-second
      // summary. Any value other than 0, 5, 15 or 30 leaves the summary unchanged, and a
      // non-numeric value throws NumberFormatException.
      int time = Integer.valueOf(prefs.getString("lock_time_value", "0"));
      switch (time) {
        case 0:
          findPreference("lock_time_value").setSummary("退到后台立即上锁");
          break;
        case 5:
          findPreference("lock_time_value").setSummary("5秒后上锁");
          break;
        case 15:
          findPreference("lock_time_value").setSummary("15秒后上锁");
          break;
        case 30:
          findPreference("lock_time_value").setSummary("30秒后上锁");
          break;
      }
    }
  }
}

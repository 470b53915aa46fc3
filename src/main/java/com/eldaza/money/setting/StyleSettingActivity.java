/*
 * Hosts the display settings screen: the fragment loads R.xml.preferences_style and fills
 * summaries from stored values. While resumed, it turns preference writes into summary updates and
 * EventBus events for other screens. The monthly start day sits outside that flow: two chained
 * dialogs write the start_day int and post its event themselves.
 */
package com.eldaza.money.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.eldaza.money.R;

import java.util.Locale;

import app.databinding.SettingsBinding2;

import app.util.AppUtils;

import event.EnableBookEvent;
import event.FabPositionChangedEvent;
import sync.RefreshEvent;
import event.SettingChangedEvent;
import event.StartDayChangedEvent;

import base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class StyleSettingActivity extends BaseActivity {

  private SettingsBinding2 binding;

  public static void start(Context context) {
    Intent starter = new Intent(context, StyleSettingActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reuses the activity_setting layout and SettingsBinding2 of the main settings screen; only
    // the fragment and title differ.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    getSupportActionBar().setHomeAsUpIndicator(
        AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back,
            R.color.color51));
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle("更多");

    // replace keeps a single StyleSettingFragment in the container, even one restored after
    // recreation.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.layout_settings, new StyleSettingFragment()).commit();
  }


  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  public static class StyleSettingFragment extends PreferenceFragmentCompat
      implements SharedPreferences.OnSharedPreferenceChangeListener {

    private SharedPreferences prefs;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
      addPreferencesFromResource(R.xml.preferences_style);
      prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
      // The sign summary falls back to ￥ when nothing is stored, the same default used when it
      // changes.
      findPreference("sign_value").setSummary(prefs.getString("sign_value", "￥"));
      findPreference("key_start_day").setOnPreferenceClickListener(
          new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
              // This first dialog only warns: its neutral button deletes start_day so reads fall
              // back to 1, its positive button opens the day picker, and its negative button just
              // closes it.
              new AlertDialog.Builder(getActivity()).setTitle("提示")
                  .setMessage(
                      "调整月账单起始日会调整相应统计报表，您如果没有账单起始日统计需求，可以无需调整，避免产生困惑。")
                  .setNeutralButton("重置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      prefs.edit().remove("start_day").apply();
                      updateStartDaySummary();
                      // start_day has no branch in onSharedPreferenceChanged, so each writer
                      // updates the summary and posts StartDayChangedEvent itself.
                      EventBus.getDefault().post(new StartDayChangedEvent());
                    }
                  })
                  .setNegativeButton("取消", null)
                  .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      showStartDayDialog();
                    }
                  })
                  .show();
              return true;
            }
          });
      // Summaries are set once here from stored values; later changes go through
      // onSharedPreferenceChanged.
      updateFabPositionSummary();
      updateChartRangeSummary();
      updateWeekStartSummary();
      updatePullTargetSummary();
      updateStartDaySummary();
    }

    private void showStartDayDialog() {
      // Days stop at 28, so the chosen day exists in every month.
      String[] days = new String[28];
      for (int i = 0; i < 28; i++) {
        days[i] = String.valueOf(i + 1);
      }
      new AlertDialog.Builder(getActivity()).setTitle("起始日")
          .setItems(days, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // which is the zero-based row, so the first row stores 1 and the last stores 28.
              prefs.edit().putInt("start_day", which + 1).apply();
              updateStartDaySummary();
              EventBus.getDefault().post(new StartDayChangedEvent());
            }
          })
          .show();
    }

    private void updateStartDaySummary() {
      // An unset or removed value reads as 1, the first of the month.
      int startDay = prefs.getInt("start_day", 1);
      findPreference("key_start_day")
          .setSummary(String.format(Locale.getDefault(), "月账单从 %d 号开始", startDay));
    }

    private void updateChartRangeSummary() {
      String chartRange = prefs.getString("chart_range", "month");
      // Each update*Summary method maps a stored list value to its label; a value with no case
      // leaves the summary unchanged.
      switch (chartRange) {
        case "week":
          findPreference("chart_range").setSummary("周");
          break;
        case "month":
          findPreference("chart_range").setSummary("月");
          break;
        case "year":
          findPreference("chart_range").setSummary("年");
          break;
      }
    }

    private void updateWeekStartSummary() {
      String value = prefs.getString("week_start", "sunday");
      switch (value) {
        case "sunday":
          findPreference("week_start").setSummary("周日");
          break;
        case "monday":
          findPreference("week_start").setSummary("周一");
          break;
      }
    }

    private void updatePullTargetSummary() {
      String target = prefs.getString("pull_target", "sync");
      switch (target) {
        case "calendar":
          findPreference("pull_target").setSummary("日历页面");
          break;
        case "sync":
          findPreference("pull_target").setSummary("云同步");
          break;
        case "fund":
          findPreference("pull_target").setSummary("账户页面");
          break;
        case "chart":
          findPreference("pull_target").setSummary("报表页面");
          break;
      }
    }

    private void updateFabPositionSummary() {
      String position = prefs.getString("fab_position_value", "end");
      switch (position) {
        case "start":
          findPreference("fab_position_value").setSummary("居左");
          break;
        case "center":
          findPreference("fab_position_value").setSummary("居中");
          break;
        case "end":
          findPreference("fab_position_value").setSummary("居右");
          break;
      }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Each branch handles one key: it refreshes the summary shown here, posts an event so other
      // screens can react, or both. Keys not listed are ignored.
      if (key.equals("sign_enable") || key.equals("enable_fund_amount")) {
        EventBus.getDefault().post(new RefreshEvent());
      } else if (key.equals("sign_value")) {
        findPreference("sign_value").setSummary(prefs.getString("sign_value", "￥"));
        // The sign change posts RefreshEvent with both flags true, unlike the no-argument
        // RefreshEvent posted for the two toggles above.
        EventBus.getDefault().post(new RefreshEvent(true, true));
      } else if (key.equals("fab_position_value")) {
        updateFabPositionSummary();
        EventBus.getDefault().post(new FabPositionChangedEvent());
      } else if (key.equals("enable_book")) {
        // Toggling books deletes the stored cb value before posting EnableBookEvent.
        prefs.edit().remove("cb").apply();
        EventBus.getDefault().post(new EnableBookEvent());
      } else if (key.equals("chart_range")) {
        // Chart range and week start only update their summaries; no event is posted for them.
        updateChartRangeSummary();
      } else if (key.equals("week_start")) {
        updateWeekStartSummary();
      } else if (key.equals("pull_target")) {
        updatePullTargetSummary();
        EventBus.getDefault().post(new SettingChangedEvent());
      } else if (key.equals("enable_remark_prefer")) {
        EventBus.getDefault().post(new SettingChangedEvent());
      } else if (key.equals("enable_list_time")) {
        EventBus.getDefault().post(new SettingChangedEvent());
      }
    }

    @Override
    public void onResume() {
      super.onResume();
      // Listens only while resumed; a change made while paused updates neither the summaries nor
      // other screens.
      prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
      super.onPause();
      prefs.unregisterOnSharedPreferenceChangeListener(this);
    }
  }
}

/*
 * Hosts a preference screen for data import and export. ImportSettingFragment loads
 * preferences_import and wires three rows. import_zip opens BackupFileActivity for logged-in users
 * and sends others to login. export_zip runs BackupManager.exportBackup, and export_excel opens
 * ExportExcelActivity. The fragment casts its host to ImportSettingActivity to reach
 * openImportFile and the exporter field, so it works only inside this activity.
 */
package com.eldaza.money.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.login.LoginActivity;

import app.session.SessionManager;
import app.util.AppUtils;
import q2.BackupManager;
import base.BaseActivity;
import app.databinding.SettingsBinding2;

public class ImportSettingActivity extends BaseActivity {

    private SettingsBinding2 binding;

    /**
     * The fragment reads this field directly. It is set in onCreate, before the fragment
     * transaction is committed.
     */
    private BackupManager exporter;

    public static void start(Context context) {
        Intent starter = new Intent(context, ImportSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        getSupportActionBar().setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("导入导出");
        exporter = new BackupManager();
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_settings, new ImportSettingFragment()).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void openImportFile() {
        BackupFileActivity.start(this);
    }

    /**
     * Adds nothing beyond the superclass handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static class ImportSettingFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

        private SharedPreferences prefs;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        /**
         * The listener is registered only while the fragment is resumed. prefs is set in
         * onCreatePreferences, which runs before this.
         */
        @Override
        public void onResume() {
            super.onResume();
            prefs.registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            super.onPause();
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.preferences_import);
            prefs = App.getInstance().getPreferences();

            findPreference("import_zip").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Import requires a session. Without one, a toast says login is needed and
                    // LoginActivity opens.
                    if (SessionManager.isLoggedIn()) {
                        // 登记后才支持导入数据
                        ((ImportSettingActivity) getActivity()).openImportFile();
                    } else {
                        Toast.makeText(getActivity(), "导入功能需要登录使用", Toast.LENGTH_SHORT).show();
                        LoginActivity.launch(getActivity());
                    }
                    return true;
                }
            });


            // 导出数据
            findPreference("export_zip").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    ((ImportSettingActivity) getActivity()).exporter.exportBackup(getActivity());
                    return true;
                }
            });

            findPreference("export_excel").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    ExportExcelActivity.start(getActivity());
                    return true;
                }
            });
        }

        /**
         * The listener is registered, but it reacts to no key.
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        }
    }
}

/*
 * Hosts the keyboard settings screen built from preferences_key. Each preference change seen while
 * the fragment is resumed posts a KeyboardSettingChangeEvent on the default EventBus. The
 * key_sound row opens a single-choice dialog, and each pick saves the value and previews the
 * sound. loadSound loads that raw resource into a SoundPool and plays it once loading completes.
 * The pool is built in onCreatePreferences and released in onDestroy.
 */
package com.eldaza.money.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.eldaza.money.App;
import com.eldaza.money.R;

import app.util.AppHelper;
import app.util.AppUtils;
import base.BaseActivity;
import app.databinding.SettingsBinding2;
import x2.KeyboardSettingChangeEvent;
import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.EventBus;

public class KeyBoardSettingActivity extends BaseActivity {

    private SettingsBinding2 binding;

    public static void start(Context context) {
        Intent starter = new Intent(context, KeyBoardSettingActivity.class);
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
        actionBar.setTitle("记账设置");
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_settings, new KeyBoardSettingFragment()).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public static class KeyBoardSettingFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

        private SharedPreferences prefs;

        /**
         * soundId is the most recently loaded sample. soundEnabled records whether key_sound names
         * a sound that AppHelper treats as custom.
         */
        private SoundPool soundPool;
        private int soundId;
        private boolean soundEnabled;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

        }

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

        /**
         * Frees the pool. Setting it to null lets the null check skip a second release.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.preferences_key);
            prefs = App.getInstance().getPreferences();
            Preference soundPref = findPreference("key_sound");
            soundPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    showSoundPicker();
                    return true;
                }
            });



            initSoundPool();
        }

        private void initSoundPool() {
            soundPool = new SoundPool.Builder().build();
        }

        /**
         * Reads key_sound, default s. When AppHelper.isCustomValue is false, nothing is loaded and
         * playSound stays silent.
         */
        private void loadSound() {
            String sound = prefs.getString("key_sound", "s");
            soundEnabled = AppHelper.isCustomValue(sound);
            if (soundEnabled) {
                int resId = AppHelper.getButtonRawRes(sound);
                soundId = soundPool.load(getActivity(), resId, 1);

                // play the chosen sound once it has finished loading
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        playSound();
                    }
                });
            }
        }

        private void playSound() {
            if (soundEnabled) {
                // Both channels at half volume, priority 0, no loop, normal rate.
                soundPool.play(soundId, 0.5f, 0.5f, 0, 0, 1);
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Fires for any key, including the key_sound value written by the sound dialog.
            EventBus.getDefault().post(new KeyboardSettingChangeEvent());
        }

        private void showSoundPicker() {
            final String[] values = getResources().getStringArray(R.array.sound_list_value);
            String fontKey = prefs.getString("key_sound", "s");
            // indexOf returns -1 when the stored value is not in sound_list_value, and Math.max
            // then selects the first item. sound_list and sound_list_value must list the sounds in
            // the same order.
            int pos = ArrayUtils.indexOf(values, fontKey);
            new AlertDialog.Builder(getActivity())
                    .setTitle("键盘音效")
                    .setSingleChoiceItems(R.array.sound_list, Math.max(pos, 0), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A single-choice pick does not close the dialog, so the user can
                            // preview several sounds; only the button closes it.
                            prefs.edit().putString("key_sound", values[which]).apply();
                            loadSound();
                        }
                    })
                    .setPositiveButton("关闭", null)
                    .show();
        }


    }
}

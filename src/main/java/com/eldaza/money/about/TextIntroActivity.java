/*
 * Introduces a companion notes app with a screenshot loaded by Glide, a notice listing the
 * developer, privacy page and storage permission, and buttons to download or open the store
 * listing. It also sets the status bar style from the night-mode flag. firstButton is hidden when
 * the plain channel value is empty. download and store take a View, the signature that XML onClick
 * attributes require.
 */
package com.eldaza.money.about;

import channel.ChannelUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.eldaza.money.R;

import base.BaseActivity;
import app.util.NightModeHelper;
import app.util.ViewUtils;
import app.util.AppUtils;
import app.databinding.ToolbarButtonsBinding;

public class TextIntroActivity extends BaseActivity {

    private ToolbarButtonsBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, TextIntroActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the download page in a browser when some activity can handle it; otherwise a toast
     * reports that no web activity exists.
     */
    public void download(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri u = Uri.parse("http://home.example/note");
        i.setData(u);
        // Checking queryIntentActivities first avoids the ActivityNotFoundException that
        // startActivity throws when nothing can handle the intent.
        if (getPackageManager().queryIntentActivities(i, 0).size() != 0) {
            startActivity(i);
        } else {
            Toast.makeText(TextIntroActivity.this, "error: no web activity", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_text_intro, null, false);
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("");
        AppUtils.setStatusBarPadding(this, binding.toolbar);

        // NightModeHelper.nightMode is read once here, in onCreate, so this choice of status bar
        // style is made only when the activity is created.
        if (NightModeHelper.nightMode) {
            ViewUtils.setDarkStatusBar(getWindow());
        } else {
            ViewUtils.setLightStatusBar(getWindow());
        }

        // This screen reads getChannel, while the diary and memory intros read getChannelTag with
        // "#".
        if ("".equals(ChannelUtil.getChannel(this))) {
            binding.firstButton.setVisibility(View.GONE);
        } else {
            binding.firstButton.setVisibility(View.VISIBLE);
        }

        // Glide loads the screenshot asynchronously and ties the request to this activity's
        // lifecycle.
        Glide.with(this)
                .load("http://static.example/screener_text.png")
                .into(binding.imageView);

        ViewUtils.setupImage(binding.imageView);

        // Lines are joined with newlines, and the last line has none, so the notice ends without a
        // blank line.
        StringBuilder builder = new StringBuilder();
        builder.append("开发者: 示例工作室").append("\n");
        builder.append("").append("\n");
        builder.append("隐私政策: https://home.example/note/privacy").append("\n");
        builder.append("").append("\n");
        builder.append("[存储权限]-用于添加图片附件");

        binding.textView.setText(builder.toString());
        // Tapping the notice opens the privacy page. With no browser installed the tap does
        // nothing, and no toast appears.
        binding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                Uri u = Uri.parse("https://home.example/note/privacy");
                i.setData(u);
                if (getPackageManager().queryIntentActivities(i, 0).size() != 0) {
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK launches the store listing in its own task. A toast shows when no app
     * handles market: links.
     */
    public void store(View view) {
        // 加载市场
        Uri uri = Uri.parse("market://details?id=com.example.text");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(getPackageManager().queryIntentActivities(intent, 0).size() != 0) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "未找到应用商店", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Shows a privacy consent screen whose text embeds a colored, tappable policy title that opens the
 * policy through AppHelper. The first button records consent under "show_p_dialog" in the
 * inherited preferences, starts the main activity and finishes. The second button finishes, but
 * starts the main activity first when the TO_MAIN extra is true. launchToMain sets that extra from
 * its argument; launch leaves it out, so declining after launch only closes this screen.
 */
package com.eldaza.money.privacy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.MainActivity;
import com.eldaza.money.R;

import app.databinding.ButtonsBinding;

import app.util.AppHelper;
import app.util.SpanUtil;
import app.util.ViewUtils;

import res.ColorRes;

import base.BaseActivity;

public class PrivacyActivity extends BaseActivity {

    private ButtonsBinding binding;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PrivacyActivity.class));
    }

    public static void launchToMain(Context context, boolean fromSplash) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        // The second button reads this extra; passing false makes it behave like launch.
        intent.putExtra("TO_MAIN", fromSplash);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy);
        ViewUtils.setTransparentStatusBar(getWindow());

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("感谢您使用记账助手。\n我们非常重视您的个人隐私保护，为了更好地保障您的个人权益，在您使用我们的产品前，请您认真阅读");
        builder.append(SpanUtil.clickable(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openPrivacyPolicy(PrivacyActivity.this);
            }
        }, SpanUtil.colored(ColorRes.getColor(this, R.color.color19), "《隐私政策》")));
        builder.append("的内容，同意并接受后开始使用我们的产品和服务。我们会严格按照政策内容使用和保护您的个人信息，感谢您的使用。");

        binding.textView.setText(builder);
        // The clickable span only receives taps when this movement method is set; without it the
        // policy title would be inert text.
        binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped link from showing a colored background while
        // pressed.
        binding.textView.setHighlightColor(Color.TRANSPARENT);

        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the main activity starts, and apply() stores it
                // asynchronously.
                preferences.edit().putBoolean("show_p_dialog", true).apply();
                MainActivity.startMainActivity(PrivacyActivity.this);
                finish();
            }
        });
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default false covers the launch path, where the extra is never put.
                if (getIntent().getBooleanExtra("TO_MAIN", false)) {
                    MainActivity.startMainActivity(PrivacyActivity.this);
                }
                finish();
            }
        });
    }


}

/*
 * Shows a title and description passed as CharSequence extras in a card over a tappable
 * background. It is opened through a shared-element transition from a view in the calling
 * activity. The card fades in once the text is set, and back or a background tap fades it out
 * before finishing with a cancelled result.
 */
package com.eldaza.money.detail;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.eldaza.money.R;

import app.databinding.DetailMsgBinding;
import app.util.FontLoader;
import app.util.ViewUtils;

import base.BaseActivity;

public class DetailMsgActivity extends BaseActivity {

    private DetailMsgBinding binding;

    /**
     * The shared element is v, matched by the name "transition_dialog" to a view in the started
     * layout. Request code 0 lets the caller recognise the cancelled result.
     */
    public static void start3(Activity activity, View v, CharSequence title, CharSequence desc) {
        Intent intent = new Intent(activity, DetailMsgActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("DESC", desc);
        ActivityOptions compat = ActivityOptions.makeSceneTransitionAnimation(activity,
                v, "transition_dialog");
        activity.startActivityForResult(intent, 0, compat.toBundle());
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_msg);
        ViewUtils.setupWindow(getWindow());

        // Reading CharSequence rather than String keeps any spans the caller put into the text.
        CharSequence title = getIntent().getCharSequenceExtra("TITLE");
        CharSequence desc = getIntent().getCharSequenceExtra("DESC");

        // Only the description gets the custom typeface; the title keeps the layout's font.
        binding.descText.setTypeface(FontLoader.getTypeface());

        binding.backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.titleText.setText(title);
        binding.descText.setText(desc);

        showContent();
    }

    /**
     * Sets both views to alpha 0 before animating, so they fade in over 500 ms whatever their
     * layout alpha was.
     */
    public void showContent() {
        binding.backgroundView.setAlpha(0f);
        binding.backgroundView.animate().alpha(1f).setDuration(500).start();
        binding.card.setAlpha(0f);
        binding.card.animate().alpha(1f).setDuration(500).start();
    }
    /**
     * The 300 ms fades run alongside the reverse shared-element transition started by
     * finishAfterTransition.
     */
    public void dismiss() {
        binding.card.animate().alpha(0f).setDuration(300).start();
        binding.backgroundView.animate().alpha(0f).setDuration(300).start();
        setResult(Activity.RESULT_CANCELED);
        finishAfterTransition();
    }


}

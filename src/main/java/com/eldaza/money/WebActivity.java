/*
 * Loads the address passed in the "URL" extra into a WebView under a toolbar with a back arrow.
 * The toolbar title stays empty until a page finishes loading, then shows that page's own title.
 */
package com.eldaza.money;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.databinding.WebViewBindingBase;
import app.util.AppUtils;
import base.BaseActivity;

/**
 * Shows the web page whose address it is given in a WebView (privacy policy, pay notes).
 */
public class WebActivity extends BaseActivity {

    private WebViewBindingBase binding;

    /**
     * Same as start, since an Activity is a Context.
     */
    public static void open(Activity activity, String url) {
        start(activity, url);
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // The key read back in onCreate. Both sides must use "URL".
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The bar is not null here because setSupportActionBar has just installed the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("");

        // Links open inside this view; the bar goes once the page is loaded and its title shows.
        binding.webView.setWebViewClient(new WebViewClient() {
            // Runs for each finished load, so every followed link retitles the toolbar.
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
                getSupportActionBar().setTitle(view.getTitle());
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back.
        onBackPressed();
        return true;
    }
}

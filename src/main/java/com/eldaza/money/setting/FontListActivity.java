/*
 * Lists the selectable fonts, stores the chosen one under the font_type preference and broadcasts
 * each change. setupList must create the adapter before loadFonts fills it. A usable choice saves
 * the value, clears FontLoader's cache, rebuilds the list so the selected mark moves, and posts
 * FontChangeEvent on the default EventBus. Choosing a locked font opens PayActivity instead.
 */
package com.eldaza.money.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.eldaza.money.R;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.FontLoader;
import base.BaseActivity;
import app.databinding.RecyclerToolbarBinding;
import x2.FontChangeEvent;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import org.greenrobot.eventbus.EventBus;

public class FontListActivity extends BaseActivity {

    private RecyclerToolbarBinding binding;

    private ItemAdapter adapter;

    /**
     * isUsable is the flag1 value that loadFonts gave the tapped row.
     */
    private final FontItemHolder.FontSelectListener fontListener = new FontItemHolder.FontSelectListener() {
        @Override
        public void onFontSelect(int value, boolean isUsable) {
            if (!isUsable) {
                PayActivity.open(FontListActivity.this);
            } else {
                preferences.edit().putInt("font_type", value).apply();
                FontLoader.clearCache();
                loadFonts();

                EventBus.getDefault().post(new FontChangeEvent());
            }
        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, FontListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_font_list);
        setupToolbar();
        setupList();
        loadFonts();
    }

    /**
     * Builds ids 0 to 10 without 7, then 1000, eleven rows in all. Ids 0, 1, 2, 10 and 1000 are
     * usable without payment; the rest unlock once PayStatePrefs.isMoneyPayed is true. flag2 marks
     * the row equal to font_type, which defaults to 0.
     */
    private void loadFonts() {
        int font_type = preferences.getInt("font_type", 0);
        List<ItemData> data = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            if (i == 7) {
                continue;
            }
            ItemDataFactory.of(i).setViewHolderClass(FontItemHolder.class)
                    .setFlag1(i < 3 || i == 10 || PayStatePrefs.isMoneyPayed())
                    .setFlag2(font_type == i).putAttribute("callback", fontListener)
                    .addTo(data);
        }

        ItemDataFactory.of(1000).setViewHolderClass(FontItemHolder.class)
                .setFlag1(true)
                .setFlag2(font_type == 1000).putAttribute("callback", fontListener)
                .addTo(data);
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    private void setupList() {
        adapter = new ItemAdapter(new ViewHolderRegistry()
                .register(FontItemHolder.class));
        adapter.setShowFooter(false);
        // A one-column grid shows the fonts as a single vertical list.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("字体设置");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}

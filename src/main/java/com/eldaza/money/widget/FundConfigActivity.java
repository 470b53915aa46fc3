/*
 * Lets the user pick which account a newly placed fund widget shows, then hands the result back to
 * the widget host. onCreate reads the widget id from the launching intent, builds the list and
 * starts loadFunds, whose subscription feeds account rows into the adapter until onDestroy cancels
 * it. Each row carries fundClickListener as its "callback" attribute, and FundViewHolder reads
 * that attribute on tap, so a tap lands in onItemClick. onItemClick stores the widget-to-fund
 * link, returns RESULT_OK with the id, refreshes all widgets and closes the screen. A lock screen
 * is launched on top when the pattern lock preference is on and the paid state is set.
 */
package com.eldaza.money.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.AppWidget;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.lock.FingerActivity;
import com.eldaza.money.lock.pattern.AppConfirmPatternActivity2;
import com.eldaza.money.pay.PayStatePrefs;

import app.fund.EmptyFundHolder;
import app.databinding.RecyclerListBinding2;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.LogUtil;
import app.util.ViewUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import org.apache.commons.collections4.CollectionUtils;
import rx.android.schedulers.AndroidSchedulers;

public class FundConfigActivity extends BaseActivity {

    private ItemAdapter adapter;
    private RecyclerListBinding2 binding;
    private Subscription fundsSubscription;
    /**
     * Host widget id this screen configures. It stays 0 when the launching intent has no extras,
     * and it is both the key of the stored AppWidget row and the id returned in the result.
     */
    private int appWidgetId;

    /**
     * Passed to every row as the "callback" attribute, so row taps reach this listener instead of
     * FundViewHolder's default of opening the fund's detail screen; long clicks do nothing here.
     */
    FundViewHolder.FundItemListener fundClickListener = new FundViewHolder.FundItemListener() {
        @Override
        public void onItemClick(View view, Fund fund, int pos) {
            DataQueries dataQueries = App.getInstance().getLocalDatabase();
            // A row is inserted only when none exists yet for this widget id, so picking again for
            // an id that already has a row keeps the stored uuid; these rows get type 1.
            if (CollectionUtils.isEmpty(dataQueries.listAppWidgets(appWidgetId))) {
                AppWidget appWidget = new AppWidget();
                appWidget.setUuid(fund.getUuid());
                appWidget.setAppWidgetId(appWidgetId);
                appWidget.setType(1);
                dataQueries.insertAppWidget(appWidget);
            }
            Intent resultIntent = new Intent();
            resultIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The host keeps the widget only on RESULT_OK with EXTRA_APPWIDGET_ID;
            // updateAllWidgets then redraws it with the chosen fund before the screen finishes.
            setResult(RESULT_OK, resultIntent);
            AppHelper.updateAllWidgets(FundConfigActivity.this);
            finish();
        }

        @Override
        public void onItemLongClick(View view, Fund fund) {

        }
    };

    private void setupRecyclerView() {
        // Both holder classes must be registered, because loadFunds emits either FundViewHolder
        // rows or a single EmptyFundHolder row.
        adapter = new ItemAdapter(new ViewHolderRegistry().register(FundViewHolder.class).register(EmptyFundHolder.class));
        adapter.setShowFooter(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate, so the value is already in place while BaseActivity's
        // onCreate runs.
        checkLock = false;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_fund_config);

        // Get the widget ID from the Intent that launched the activity
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // INVALID_APPWIDGET_ID is the fallback when the extras exist but lack the id.
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            Log.d("MemoryConfigActivity", "appWidgetId: " + appWidgetId);
        }

        setSupportActionBar(binding.toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this,
                R.drawable.ic_action_arrow_back,
                R.color.color51));
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle("选择需要显示账户");

        ViewUtils.setupWindow(getWindow());
        setupRecyclerView();
        loadFunds();

        // need lock, show lock activity
        if (preferences.getBoolean("lock_pattern_app_2", false)
                && PayStatePrefs.isMoneyPayed()) {
            // The fingerprint screen is used when App reports fingerprint support; otherwise the
            // pattern confirmation screen is launched, both with false as the second argument.
            if (App.fingerprintAvailable) {
                FingerActivity.launch(this, false);
            } else {
                AppConfirmPatternActivity2.launch(this, false);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The subscription is null only if loadFunds was never reached; unsubscribing stops list
        // updates from reaching the adapter of a destroyed activity.
        if (fundsSubscription != null) {
            fundsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void loadFunds() {
        // Every fund emitted by observeVisibleFunds becomes a FundViewHolder row, ignored ones
        // included, and FundViewHolder marks those with a block icon. An empty list yields one
        // EmptyFundHolder row with empty content, so a placeholder shows instead of a blank list.
        // Results move to the main thread before the adapter is touched.
        fundsSubscription = App.getInstance().getLocalDatabase().observeVisibleFunds()
                .map(new Func1<List<Fund>, List<ItemData>>() {
                    @Override
                    public List<ItemData> call(List<Fund> funds) {
                        ArrayList<ItemData> items = new ArrayList<>();
                        for (Fund fund : funds) {
                            if (!fund.getIgnore()) {
                                if (fund.getAmount() < 0) {
                                } else if (fund.getAmount() == 0) {
                                } else {
                                }
                                double amount = fund.getAmount();
                                if (amount < 0) {
                                } else if (amount == 0) {
                                }
                            }
                            ItemDataFactory.of(fund).putAttribute("callback", fundClickListener)
                                    .setViewHolderClass(FundViewHolder.class)
                                    .addTo(items);
                        }
                        if (funds.isEmpty()) {
                            ItemDataFactory.of("").setViewHolderClass(EmptyFundHolder.class).addTo(items);
                        }
                        return items;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ItemData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<ItemData> list) {
                        // The whole list is replaced and redrawn on each emission, so every new
                        // emission from the source refreshes the screen.
                        adapter.setItems(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are only logged; the list keeps whatever it last showed.
                        LogUtil.errorWithThrowable("MemoryConfigActivity", "save error: " + t.getMessage(), t);
                    }
                });
    }

}

/*
 * Shows a list of account types to choose from when adding a fund. Each row's listener opens
 * FundRecordActivity with that type and passes on this activity's "isHidden" flag. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy. While registered, any
 * FundChangedEvent, such as the one posted after a successful save, makes it finish.
 */
package com.eldaza.money.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.AbstractEmptyToolbarBinding;
import app.fund.FeedbackFundHolder;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import app.util.AppUtils;
import event.FundChangedEvent;
import org.greenrobot.eventbus.Subscribe;

import com.eldaza.money.R;

import base.BaseActivity;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

/**
 * The chooser screen between the caller and the fund form. It holds no state of its own beyond its
 * views.
 */
public class NewFundChooseActivity extends BaseActivity {

  private AbstractEmptyToolbarBinding binding;
  private ItemAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_fund_add);

    // setupRecycler must run before loadFundTypes, because it creates the adapter that
    // loadFundTypes fills.
    setupToolbar();
    setupRecycler();
    loadFundTypes();

    // Registration lasts until onDestroy, so an event posted while the form is on top still
    // reaches this activity.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  /**
   * Adds 20 type rows in a fixed display order that does not follow the numbers: 0, 1, 13, 2, 3,
   * 4, 17, 14, 15, 10, 11, 12, 5 to 9, 16, 100 and 101. Each row carries typeListener.
   */
  private void loadFundTypes() {
    ArrayList<ItemData> list = new ArrayList<>();

    ItemDataFactory.of(0)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(1)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(13)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(2)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(3)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(4)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(17)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(14)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(15)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(10)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(11)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(12)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(5)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(6)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(7)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(8)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(9)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(16)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(100)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    ItemDataFactory.of(101)
        .setViewHolderClass(FundChooseHolder.class)
        .putAttribute("callback", typeListener)
        .addTo(list);
    // The feedback row comes last and holds an empty string as data.
    ItemDataFactory.of("").setViewHolderClass(FeedbackFundHolder.class).addTo(list);

    adapter.setItems(list);
    adapter.notifyDataSetChanged();
  }

  private void setupRecycler() {
    adapter = new ItemAdapter(
        new ViewHolderRegistry()
            .register(FundChooseHolder.class)
            .register(FeedbackFundHolder.class));
    // Turns off the adapter's footer setting. The feedback row above is always the last item.
    adapter.setShowFooter(false);

    binding.list.setLayoutManager(new LinearLayoutManager(this));
    binding.list.setItemAnimator(new DefaultItemAnimator());
    binding.list.setHasFixedSize(true);
    binding.list.setAdapter(adapter);
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(
        AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
    actionBar.setTitle("新增账户");
  }

  /**
   * The Integer held by the tapped row becomes FundRecordActivity's fund type. The "isHidden"
   * extra is forwarded as that activity's hidden flag.
   */
  FundChooseHolder.ChooseListener typeListener = new FundChooseHolder.ChooseListener() {
    @Override
    public void onChoose(View view, Integer amount) {
      FundRecordActivity.start(NewFundChooseActivity.this, amount,
          getIntent().getBooleanExtra("isHidden", false));
    }
  };

  /**
   * Any fund change finishes this chooser. No check is made that the change came from a fund
   * started here.
   */
  @Subscribe
  public void onRefreshFundEvent(FundChangedEvent event) {
    finish();
  }

  /**
   * The flag is stored under "isHidden" and read back in typeListener when a type is chosen.
   */
  public static void start(Context context, boolean isHidden) {

    Intent intent = new Intent(context, NewFundChooseActivity.class);
    intent.putExtra("isHidden", isHidden);

    context.startActivity(intent);
  }
}

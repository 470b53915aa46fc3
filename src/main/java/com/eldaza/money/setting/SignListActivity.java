/*
 * Shows each string of R.array.sign_array as a list row built by SignItemHolder. onCreate sets up
 * the toolbar, then the adapter, then fills it, in that order because loadSignItems writes into
 * the adapter that initRecyclerView creates.
 */
package com.eldaza.money.setting;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldaza.money.R;

import java.util.ArrayList;

import app.databinding.RecyclerToolbarBinding2;

import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;

import holder.SignItemHolder;

import base.BaseActivity;

import app.util.AppUtils;

public class SignListActivity extends BaseActivity {

  private RecyclerToolbarBinding2 binding;
  private ItemAdapter adapter;

  private void loadSignItems() {
    ArrayList<ItemData> items = new ArrayList<>();
    String[] signs = getResources().getStringArray(R.array.sign_array);
    // Array order becomes list order; an empty array gives an empty list.
    for (String s : signs) {
      ItemDataFactory.of(s)
          .setViewHolderClass(SignItemHolder.class)
          .addTo(items);
    }
    adapter.setItems(items);
    adapter.notifyDataSetChanged();
  }

  private void initRecyclerView() {
    // Only SignItemHolder is registered, the one holder class every item names in loadSignItems.
    ViewHolderRegistry registry =
        new ViewHolderRegistry().register(SignItemHolder.class);
    adapter = new ItemAdapter(registry);
    // With no footer, the adapter's rows are just the sign items.
    adapter.setShowFooter(false);

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    // Fixed size fits because the list is filled once in onCreate and does not change size
    // afterwards.
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setAdapter(adapter);
  }

  private void initToolbar() {
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(
        AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back,
            R.color.color51));
    actionBar.setTitle("");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_list);
    initToolbar();
    initRecyclerView();
    loadSignItems();
  }
}

/*
 * Lists the hidden, undeleted funds and lets the user open, edit, unhide or delete each one.
 * loadHiddenFunds turns each fund into a row that carries the shared itemCallback, adds an
 * empty-state row when there are none, and diffs the result into the adapter on the main thread. A
 * tap opens the fund's detail screen. A long press opens a menu whose delete and unhide actions
 * post a RefreshEvent once the database call emits, and that event makes this screen reload
 * through its own subscriber. The FAB lets the user add a hidden fund only in the paid state.
 */
package com.eldaza.money.fund;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import base.BaseActivity;

import app.databinding.ListScreenBaseBinding;

import sync.RefreshEvent;
import event.RefreshFundEvent;

import app.fund.EmptyFundHolder;
import app.fund.FundHeadHolder;

import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;

import app.util.AppUtils;
import app.util.LogUtil;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundHiddenActivity extends BaseActivity {

    private ListScreenBaseBinding binding;
    private ItemAdapter adapter;

    /**
     * One listener shared by every fund row through the "callback" attribute. A click opens the
     * detail screen and a long press opens the item menu.
     */
    FundHolder.FundListener itemCallback = new FundHolder.FundListener() {
        @Override
        public void onItemClick(View view, Fund fund, int position) {
            FundDetailActivity.start(FundHiddenActivity.this,fund);
        }

        @Override
        public void onItemLongClick(View view, Fund fund) {
            showItemMenu(fund);
        }
    };

    /**
     * The preference is read once per call and copied into each row. Every emission of the query
     * rebuilds the whole row list.
     */
    private void loadHiddenFunds() {
        boolean enableFundAmount = preferences.getBoolean("enable_fund_amount", true);
        App.getInstance().getLocalDatabase().observeUndeletedHiddenFunds().map(new Func1<List<Fund>, List<ItemData>>() {
            @Override
            public List<ItemData> call(List<Fund> funds) {
                List<ItemData> itemDataList = new ArrayList<>();
                for (Fund fund : funds) {
                    ItemDataFactory.of(fund).putAttribute("callback", itemCallback)
                            .putAttribute("enableFundAmount", enableFundAmount).setViewHolderClass(FundHolder.class).addTo(itemDataList);
                }
                // The empty row is added only when the query returns no funds.
                if(funds.isEmpty()) {
                    ItemDataFactory.of("").setViewHolderClass(EmptyFundHolder.class).addTo(itemDataList);
                }
                return itemDataList;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<ItemData>>() {
            @Override
            public void onNext(List<ItemData> itemData) {
                // Computed on the main thread against the items currently on screen, then
                // dispatched after setItems.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FundDiffCallback(adapter.getItems(), itemData), false);
                adapter.setItems(itemData);
                if (itemData.size() > 0) {
                    diffResult.dispatchUpdatesTo(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the list keeps its previous rows.
                LogUtil.errorWithThrowable("FHActivity", "save error: " + e.getMessage(), e);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * The registry has to cover each holder class that loadHiddenFunds assigns. It must be set up
     * before the first load, because onNext reads adapter items.
     */
    private void setupRecyclerView() {
        adapter = new ItemAdapter(new ViewHolderRegistry()
                .register(FundHolder.class)
                .register(EmptyFundHolder.class)
                .register(FundHeadHolder.class));
        adapter.setShowFooter(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable
                .ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("隐藏的账户");
        AppUtils.setStatusBarPadding(this, binding.toolbar);

    }


    /**
     * When the user confirms, the fund is deleted through the database observable. Its onNext
     * posts a RefreshEvent, which reloads this list and any other registered screen such as the
     * fund detail screen.
     */
    private void confirmDelete(final Fund fund) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否删除该账户: " + fund.getName())
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        App.getInstance().getLocalDatabase().observeDeleteFund(fund).subscribe(
                                new Observer<Fund>() {
                                    @Override
                                    public void onNext(Fund fund) {
                                        EventBus.getDefault().post(new RefreshEvent());
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onCompleted() {

                                    }
                                }
                        );
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Restoring follows the same path as deleting. After the RefreshEvent, the reload leaves the
     * fund out of the hidden list because the query returns only hidden funds.
     */
    private void confirmUnhide(final Fund fund) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否取消隐藏该账户: " + fund.getName())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        App.getInstance().getLocalDatabase().observeRestoreFund(fund).subscribe(new Observer<Fund>() {
                            @Override
                            public void onNext(Fund fund) {
                                EventBus.getDefault().post(new RefreshEvent());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The index passed to the listener follows the order of the items array: 0 edits the fund, 1
     * asks to unhide it, and 2 asks to delete it.
     */
    private void showItemMenu(final Fund fund) {
        CharSequence[] items = new CharSequence[]{"编辑账户", "取消隐藏", "删除账户"};
        new AlertDialog.Builder(this)
                .setTitle(fund.getName())
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {
                            case 0:
                                FundRecordActivity.startEdit(FundHiddenActivity.this, fund);
                                break;
                            case 1:
                                confirmUnhide(fund);
                                break;
                            case 2:
                                confirmDelete(fund);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * No extras are needed; the list comes entirely from the hidden-funds query.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FundHiddenActivity.class);
        context.startActivity(intent);
    }


    /**
     * Sets the same gravity as the detail screen does. Unknown preference values keep the layout's
     * gravity.
     */
    private void applyFabPosition() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.fab.getLayoutParams();
        String center = preferences.getString("fab_position_value", "end");
        switch (center) {
            case "start":
                lp.gravity = Gravity.START | Gravity.BOTTOM;
                break;
            case "center":
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                break;
            case "end":
                lp.gravity = Gravity.END | Gravity.BOTTOM;
                break;
            default:
                break;
        }
        binding.fab.setLayoutParams(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fund_hidden);
        setupToolbar();
        setupRecyclerView();
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the paid state this opens the fund chooser with true. Otherwise it shows a
                // toast and opens the pay screen, and nothing is added.
                if (PayStatePrefs.isMoneyPayed()) {
                    NewFundChooseActivity.start(FundHiddenActivity.this, true);
                } else {
                    Toast.makeText(FundHiddenActivity.this, "解锁高级版即可添加隐藏资产账户", Toast.LENGTH_SHORT).show();
                    PayActivity.open(FundHiddenActivity.this);
                }
            }
        });
        applyFabPosition();
        // The first load is requested before registering for events, so a refresh posted between
        // the two is missed.
        loadHiddenFunds();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        loadHiddenFunds();
    }

    /**
     * There is no thread mode, so this runs on the poster's thread. The adapter is still only
     * touched on the main thread because of observeOn in loadHiddenFunds.
     */
    @Subscribe
    public void onRefreshFundEvent(RefreshFundEvent event) {
        loadHiddenFunds();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Head rows and fund rows count as the same item when their content objects are equal, and
     * head rows then compare their whole ItemData. Rows of different kinds, and empty-state rows,
     * are never treated as the same item.
     */
    private class FundDiffCallback extends DiffUtil.Callback {

        private List<ItemData> oldItems;
        private List<ItemData> newItems;

        private FundDiffCallback(List<ItemData> oldItems, List<ItemData> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            if(oldItems.get(oldItemPosition).getViewHolderClass().equals(FundHeadHolder.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(FundHeadHolder.class)){
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            }else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(FundHolder.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(FundHolder.class)) {
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if(oldItems.get(oldItemPosition).getViewHolderClass().equals(FundHeadHolder.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(FundHeadHolder.class)){
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            }else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(FundHolder.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(FundHolder.class)) {

            }
            return false;
        }

    }
}

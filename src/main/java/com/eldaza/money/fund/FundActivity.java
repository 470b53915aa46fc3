/*
 * Lists the user's asset accounts (funds) and lets the user add, edit, hide, delete them or mark
 * them as default accounts. loadFunds turns the database's stream of undeleted funds into rows (an
 * optional totals header, one row per visible fund, and placeholder, hidden-funds and tip rows)
 * and hands them to the adapter through a DiffUtil pass on the main thread. Menu actions either
 * write preferences and call loadFunds directly, or change the database and post a RefreshEvent,
 * which the EventBus subscription turns back into loadFunds. The subscription starts in onCreate
 * after the first load and ends in onDestroy.
 */
package com.eldaza.money.fund;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;
import app.databinding.EmptyListBinding;
import sync.RefreshEvent;
import event.RefreshFundEvent;
import app.fund.FundHeadHolder;
import app.fund.FundHideHolder;
import app.fund.FundTipHolder;
import app.fund.EmptyFundHolder;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import app.util.AppUtils;
import app.util.LogUtil;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Fund;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.lend.LendListActivity;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;
import com.eldaza.money.privacy.PrivacyActivity;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import org.apache.commons.lang3.StringUtils;

public class FundActivity extends BaseActivity {

    private EmptyListBinding binding;
    /**
     * Created in setupRecycler, which onCreate runs before the first loadFunds, because the
     * subscriber reads the adapter's current items.
     */
    private ItemAdapter adapter;

    /**
     * Passed to every fund row as its "callback" attribute. A tap opens that fund's detail screen
     * and a long press opens the actions menu.
     */
    FundHolder.FundListener itemListener = new FundHolder.FundListener() {
        @Override
        public void onItemClick(View v, Fund item, int position) {
            FundDetailActivity.start(FundActivity.this, item);
        }

        @Override
        public void onItemLongClick(View v, Fund item) {
            showFundMenu(item);
        }
    };

    /**
     * Default account ids and the amount switch are read once per call, outside the mapping. A
     * change to them therefore shows only after the next loadFunds, which is why the dialogs and
     * the menu call it right after writing them.
     */
    private void loadFunds() {
        final String defaultFund0 = preferences.getString("d_fund0", "");
        final String defaultFund1 = preferences.getString("d_fund1", "");
        final boolean enableFundAmount = preferences.getBoolean("enable_fund_amount", true);
        App.getInstance().getLocalDatabase().observeUndeletedFunds().map(new Func1<List<Fund>, List<ItemData>>() {
            @Override
            public List<ItemData> call(List<Fund> funds) {
                List<ItemData> items = new ArrayList<>();
                double allAmount = 0;
                double allDebt = 0;
                boolean hasHideFund = false;
                boolean hasDebtFund = false;
                // Hidden funds get no row and stay out of the totals; they only set the flag for
                // the hidden-funds row. Ignored funds get a row but stay out of the totals. For
                // example, amounts 100, -30, an ignored 20 and a hidden 50 give allAmount 100,
                // allDebt -30, hasDebtFund true and three fund rows.
                for (Fund fund : funds) {
                    if (fund.getHidden()) {
                        hasHideFund = true;
                        continue;
                    }
                    if (!fund.getIgnore()) {
                        double amount = fund.getAmount();
                        double amount1 = fund.getAmount();
                        if (amount < 0) {
                            allDebt += amount1;
                            hasDebtFund = true;
                        } else {
                            allAmount += amount1;
                        }
                    }

                    ItemDataFactory.of(fund)
                            .putAttribute("callback", itemListener)
                            .putAttribute("defaultFund0", defaultFund0)
                            .putAttribute("defaultFund1", defaultFund1)
                            .putAttribute("enableFundAmount", enableFundAmount)
                            .setViewHolderClass(FundHolder.class)
                            .addTo(items);
                }
                // Checked before any other row is added, so the placeholder appears whenever no
                // fund is visible, including when every fund is hidden.
                if (items.isEmpty()) {
                    ItemDataFactory.of("").setViewHolderClass(EmptyFundHolder.class).addTo(items);
                }
                if (hasHideFund) {
                    ItemDataFactory.of("").setViewHolderClass(FundHideHolder.class).addTo(items);
                }
                // Tested on the unfiltered list, so the tip row also shows when every fund is
                // hidden.
                if (!funds.isEmpty()) {
                    ItemDataFactory.of("").setViewHolderClass(FundTipHolder.class).addTo(items);
                }

                // Rewritten on every emission. The stored size counts every undeleted fund, hidden
                // ones included.
                preferences.edit()
                        .putInt("fund_size", funds.size())
                        .putBoolean("enable_fund", !funds.isEmpty()) // 是否启用资产功能
                        .apply();
                // The header is added last but at index 0, so the final order is header, fund rows
                // or placeholder, hidden-funds row, tip row. In the example above, with the header
                // on, that makes six rows.
                if (enableFundAmount) {
                    items.add(0, ItemDataFactory.of("")
                            .putAttribute("allAmount", allAmount)
                            .putAttribute("allDebt", allDebt)
                            .putAttribute("hasDebtFund", hasDebtFund)
                            .setViewHolderClass(FundHeadHolder.class));
                }
                return items;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ItemData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(List<ItemData> items) {
                // Diffs against the items the adapter still holds, before they are replaced. Moves
                // are not detected, so a reordered fund shows as a remove and an insert.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FundDiffCallback(adapter.getItems(), items), false);
                // Replaced after the diff is computed and before dispatch, so the adapter already
                // holds the new rows when the change notifications reach it.
                adapter.setItems(items);
                if (items.size() > 0) {
                    diffResult.dispatchUpdatesTo(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.errorWithThrowable("Fund", "save error: " + e.getMessage(), e);
            }
        });
    }

    private void setupRecycler() {
        // Registers each of the five holder classes that loadFunds assigns to rows.
        ViewHolderRegistry registry = new ViewHolderRegistry()
                .register(FundHolder.class)
                .register(FundHideHolder.class)
                .register(EmptyFundHolder.class)
                .register(FundTipHolder.class)
                .register(FundHeadHolder.class);

        adapter = new ItemAdapter(registry);
        adapter.setShowFooter(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that its own size does not depend on the adapter contents, so item
        // changes do not force a relayout of the list itself.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("");
        AppUtils.setStatusBarPadding(this, binding.toolbar);
    }

    /**
     * When runtimeFrom is true, the fund's uuid becomes the default income account (d_fund1); when
     * false, it becomes the default expense account (d_fund0). showFundMenu uses the same pairing.
     */
    private void confirmDefaultAccount(final Fund fund, final boolean runtimeFrom) {
        new AlertDialog.Builder(this)
                .setTitle(fund.getName())
                .setMessage(runtimeFrom ? "是否设置为默认收入账户，新建收入账单时默认选择该账户" : "是否设置为默认支出账户，新建支出账单时默认选择该账户")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (runtimeFrom) {
                            preferences.edit().putString("d_fund1", fund.getUuid()).apply();
                        } else {
                            preferences.edit().putString("d_fund0", fund.getUuid()).apply();
                        }
                        Toast.makeText(FundActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                        // Reloads so that each fund row receives the new default ids as
                        // attributes.
                        loadFunds();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * deleteTrades decides whether the fund's bills are kept or soft-deleted along with the fund.
     * Only the dialog text and the doOnNext step depend on it.
     */
    private void confirmDeleteFund(final Fund fund, final boolean deleteTrades) {
        String content = "是否删除该账户: " + fund.getName() + (deleteTrades ? "\n同时删除该账户下的所有账单" : "\n保留账户相关的账单");
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtil.info("Fund", "del f: " + String.valueOf(fund));
                        // The trade update runs in doOnNext, ahead of the subscriber's onNext, so
                        // the RefreshEvent is posted only after the trades have been written. It
                        // uses the fund emitted by the delete call.
                        App.getInstance().getLocalDatabase().observeDeleteFund(fund).doOnNext(new Action1<Fund>() {
                            @Override
                            public void call(Fund fund) {
                                // Trades are soft-deleted: each is flagged deleted and unsynced
                                // and given one shared update time, then all are written back with
                                // a single updateTrades call.
                                if (deleteTrades) {
                                    // delete trade
                                    long updateTime = System.currentTimeMillis();
                                    List<Trade> trades = App.getInstance().getLocalDatabase().listUndeletedTradesByFund(fund.getUuid());
                                    for (Trade trade : trades) {
                                        trade.setIsDelete(true);
                                        trade.setIsSync(false);
                                        trade.setUpdateTime(updateTime);
                                    }
                                    App.getInstance().getLocalDatabase().updateTrades(trades);
                                    LogUtil.info("Fund", "delete fund trade: " + trades.size());
                                }
                            }
                        }).subscribe(new Subscriber<Fund>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(Fund fund) {
                                // The list is not reloaded here directly; this activity's
                                // onRefreshEvent subscription does it.
                                EventBus.getDefault().post(new RefreshEvent());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void confirmHideFund(final Fund fund) {
        String content = "是否隐藏该账户: " + fund.getName() + "\n\n隐藏后首页将不统计该账户资产";
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("隐藏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtil.info("Fund", "hid f: " + String.valueOf(fund));
                        // Hiding goes through the database, and the list reloads through the
                        // RefreshEvent that onNext posts, so the fund moves behind the
                        // hidden-funds row.
                        App.getInstance().getLocalDatabase().observeHideFund(fund).subscribe(new Subscriber<Fund>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(Fund fund) {
                                // fund hidden
                                EventBus.getDefault().post(new RefreshEvent());
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void showFundMenu(final Fund fund) {
        String d0 = preferences.getString("d_fund0", "");
        String d1 = preferences.getString("d_fund1", "");

        // StringUtils.equals also handles a null uuid without throwing.
        final boolean isDefaultExpense = StringUtils.equals(d0, fund.getUuid());
        final boolean isDefaultIncome = StringUtils.equals(d1, fund.getUuid());
        // Each option's index must match its case in the switch below. The last two labels switch
        // between set and clear according to the current defaults.
        CharSequence[] options = {
                "编辑账户",
                "隐藏账户",
                "删除账户",
                "删除账户和账单",
                isDefaultIncome ? "取消默认收入账户" : "默认收入账户",
                isDefaultExpense ? "取消默认支出账户" : "默认支出账户",
        };
        new AlertDialog.Builder(this)
                .setTitle(fund.getName())
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                FundRecordActivity.startEdit(FundActivity.this, fund);
                                break;
                            case 1:
                                confirmHideFund(fund);
                                break;
                            case 2:
                                confirmDeleteFund(fund, false);
                                break;
                            case 3:
                                confirmDeleteFund(fund, true);
                                break;
                            case 4:
                                // Clearing also removes the matching "_t" key, which
                                // confirmDefaultAccount never writes. Setting goes through a
                                // confirmation dialog, while clearing applies at once.
                                if (isDefaultIncome) {
                                    preferences.edit().remove("d_fund1").remove("d_fund1_t").apply();
                                    Toast.makeText(FundActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                                    loadFunds();
                                } else {
                                    confirmDefaultAccount(fund, true);
                                }
                                break;
                            case 5:
                                if (isDefaultExpense) {
                                    preferences.edit().remove("d_fund0").remove("d_fund0_t").apply();
                                    Toast.makeText(FundActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                                    loadFunds();
                                } else {
                                    confirmDefaultAccount(fund, false);
                                }
                                break;
                        }
                    }
                })
                .show();
    }

    public static void start(Context context) {
        if (!AppUtils.shouldShowPDialog()) {
            PrivacyActivity.launch(context);
        } else {
            Intent intent = new Intent(context, FundActivity.class);
            context.startActivity(intent);
        }
    }

    private void applyFabPosition() {
        FrameLayout.LayoutParams fabParams = (FrameLayout.LayoutParams) binding.fab.getLayoutParams();

        String fabPosition = preferences.getString("fab_position_value", "end");
        // Any value other than these three leaves the gravity the layout params already had. The
        // default "end" places the button at the bottom end.
        switch (fabPosition) {
            case "start":
                fabParams.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case "center":
                fabParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                break;
            case "end":
                fabParams.gravity = Gravity.BOTTOM | Gravity.END;
                break;
        }
        binding.fab.setLayoutParams(fabParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_fund);
        setupToolbar();
        setupRecycler();

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is compared with the adapter's item count, not with the number of
                // funds. Users who have not paid and are at 6 or more go to the pay screen instead
                // of the new-fund chooser.
                if (adapter.getItemCount() >= 6 && !PayStatePrefs.isMoneyPayed()) {
                    Toast.makeText(FundActivity.this, "解锁高级版即可添加更多资产账户", Toast.LENGTH_SHORT).show();
                    PayActivity.open(FundActivity.this);
                } else {
                    NewFundChooseActivity.start(FundActivity.this, false);
                }
            }
        });

        // The first load runs before EventBus registration, so events posted earlier are not
        // received. Later refreshes arrive through the two subscriber methods.
        loadFunds();
        applyFabPosition();
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fund, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling loadFunds on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_sort:
                SortFundActivity.start(this);
                break;
            case R.id.action_lend:
                LendListActivity.start(this);
                break;
        }
        // Every item also reaches the superclass, handled ones included.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Delivered on the main thread, whereas onRefreshFundEvent uses the default thread mode and
     * runs on the posting thread. In both cases loadFunds observes its results on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        loadFunds();
    }

    @Subscribe
    public void onRefreshFundEvent(RefreshFundEvent event) {
        loadFunds();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Matches rows by type: header with header, and fund rows by uuid. Placeholder, hidden-funds
     * and tip rows never match, so DiffUtil removes and reinserts them on each load. DiffUtil asks
     * areContentsTheSame only about pairs that areItemsTheSame accepted.
     */
    private class FundDiffCallback extends DiffUtil.Callback {

        private List<ItemData> oldList;
        private List<ItemData> newList;

        private FundDiffCallback(List<ItemData> oldList, List<ItemData> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        // whether the entry's shown data is unchanged
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // 头部
            if (oldList.get(oldItemPosition).getViewHolderClass().equals(FundHeadHolder.class)
                    && newList.get(newItemPosition).getViewHolderClass().equals(FundHeadHolder.class)) {
                // Header rows count as unchanged when their ItemData contents are equal.
                return oldList.get(oldItemPosition).getContent().equals(newList.get(newItemPosition).getContent());
            }
            // Fund数据
            else if (oldList.get(oldItemPosition).getViewHolderClass().equals(FundHolder.class) && newList.get(newItemPosition).getViewHolderClass().equals(FundHolder.class))
                return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
            // Any other pair is reported as changed.
            return false;
        }

        // whether both positions show the same entry
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // 头部
            if (oldList.get(oldItemPosition).getViewHolderClass().equals(FundHeadHolder.class)
                    && newList.get(newItemPosition).getViewHolderClass().equals(FundHeadHolder.class)) {
                // Two header rows are the same item only when their ItemData objects are equal
                // under ItemData's own equals.
                return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
            }
            // Fund数据
            else if (oldList.get(oldItemPosition).getViewHolderClass().equals(FundHolder.class) && newList.get(newItemPosition).getViewHolderClass().equals(FundHolder.class))
                return StringUtils.equals(((Fund) oldList.get(oldItemPosition).getContent()).getUuid(), ((Fund) newList.get(newItemPosition).getContent()).getUuid());
            // Pairs of different row types, and all placeholder, hidden-funds and tip rows, are
            // different items.
            return false;
        }

        // new list size
        @Override
        public int getNewListSize() {
            // Size of the list built by the latest loadFunds.
            return newList.size();
        }

        // old list size
        @Override
        public int getOldListSize() {
            // Size of the items the adapter held before the swap.
            return oldList.size();
        }
    }

}

/*
 * Lists lends from the local database's lend stream, open ones before settled ones, and lets the
 * user add, edit, settle or delete them. onCreate wires the toolbar, the list and the two add
 * buttons (type 0 and type 1), starts the query and registers for RefreshEvent, which reruns it;
 * onDestroy unregisters and ends the query. Each row carries a callback that opens a popup. Its
 * choices lead through confirmation dialogs to changes on the Lend, which are written back with
 * updateLend before the list is reloaded. Deleting sets a flag and saves the lend; nothing is
 * removed from the database here.
 */
package com.eldaza.money.lend;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Lend;

import app.databinding.RecordListBindingBase;
import sync.RefreshEvent;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import app.util.AppUtils;
import app.util.LogUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LendListActivity extends base.BaseActivity {

    private RecordListBindingBase binding;
    private ItemAdapter adapter;
    /**
     * The active database subscription; loadLends replaces it and onDestroy ends it.
     */
    private Subscription lendsSubscription;

    public static void start(Context context) {
        Intent intent = new Intent(context, LendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lend_list);

        setupToolbar();
        setupRecyclerView();

        binding.btnIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0 and 1 match the two kinds that LendItem tells apart.
                LendRecordActivity.start(LendListActivity.this, 0);
            }
        });
        binding.btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LendRecordActivity.start(LendListActivity.this, 1);
            }
        });

        loadLends();
        // Registered after the first load; LendRecordActivity posts RefreshEvent after each save.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (lendsSubscription != null) {
            // Stops further emissions from reaching the adapter of a destroyed activity.
            lendsSubscription.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Delivered on the main thread, so loadLends also runs there.
        loadLends();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this,
                R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("借入借出");
        AppUtils.setStatusBarPadding(this, binding.toolbar);
    }

    private void setupRecyclerView() {
        adapter = new ItemAdapter(new ViewHolderRegistry()
                .register(LendItem.class));
        adapter.setShowFooter(false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The mapping runs inside the reactive chain; the diff is computed and applied together with
     * the items in the subscriber. Open lends (status 0) come first and settled ones after, each
     * group keeping the database order.
     */
    private void loadLends() {
        // Dropping the previous subscription first keeps a single stream feeding the adapter.
        // Without it, each reload would add another subscriber that also keeps replacing the
        // items.
        if (lendsSubscription != null) {
            lendsSubscription.unsubscribe();
        }
        lendsSubscription = App.getInstance().getLocalDatabase().observeUndeletedLends()
                .map(new Func1<List<Lend>, List<ItemData>>() {
                    @Override
                    public List<ItemData> call(List<Lend> lends) {
                        // Status-0 lends collect here and all others in historyList. For statuses
                        // [1, 0, 1, 0], the two status-0 rows come first, followed by the two
                        // others in their original order.
                        List<ItemData> itemDataList = new ArrayList<>();
                        List<ItemData> historyList = new ArrayList<>();
                        for (final Lend lend : lends) {
                            ItemDataFactory
                                    .of(lend)
                                    .setViewHolderClass(LendItem.class)
                                    .putAttribute("callback", new LendItem.LendItemCallback() {
                                        @Override
                                        public void onLendClick(View view, Lend lend) {
                                            showItemMenu(view, lend);
                                        }
                                    })
                                    .addTo((lend.getStatus() == 0) ? itemDataList : historyList);
                        }
                        itemDataList.addAll(historyList);
                        return itemDataList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ItemData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<ItemData> data) {
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                                new LendDiffCallback(adapter.getItems(), data), false);
                        // Items are swapped before dispatching, so the adapter already reports the
                        // new list when the insert, remove and change notifications arrive.
                        adapter.setItems(data);
                        diffResult.dispatchUpdatesTo(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged. The subscription ends, and no further updates
                        // arrive until the next loadLends.
                        LogUtil.errorWithThrowable("LendListActivity", "fe" + e.getMessage(), e);
                    }
                });
    }

    private void showItemMenu(View anchor, final Lend lend) {
        PopupMenu popupMenu = new PopupMenu(this, anchor);

        // Item 101's label depends on the current status; ids 101 to 103 are matched in the
        // listener below.
        popupMenu.getMenu().add(0, 101, 0, lend.getStatus() == 0 ? "还款" : "未还款");
        popupMenu.getMenu().add(0, 102, 0, "编辑");
        popupMenu.getMenu().add(0, 103, 0, "删除");

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 101) {
                    showStatusDialog(lend);
                } else if (item.getItemId() == 102) {
                    LendRecordActivity.startEdit(LendListActivity.this, lend);
                } else if (item.getItemId() == 103) {
                    confirmDelete(lend);
                }
                return true;
            }
        });

        popupMenu.show();
    }

    private void showStatusDialog(final Lend lend) {
        // True when the lend is still open, so confirming marks it settled (status 1); otherwise
        // confirming sets it back to 0.
        final boolean isFinished = lend.getStatus() == 0;
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(isFinished ? "是否标记为已还款?" : "是否标记为未还款?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> updateStatus(lend, isFinished, dialog, which))
                .show();
    }

    private void updateStatus(Lend lend, boolean isFinished, DialogInterface dialog, int which) {
        // Status toggles between 0 and 1. The update time and the cleared sync flag mark the row
        // as changed and not yet synced.
        lend.setStatus(isFinished ? 1 : 0);
        lend.setUpdateTime(System.currentTimeMillis());
        lend.setIsSync(false);
        App.getInstance().getLocalDatabase().updateLend(lend);
        // The reload is explicit here, in addition to anything the stream emits after the update.
        loadLends();
    }

    private void confirmDelete(final Lend lend) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否确认删除")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> deleteLend(lend, dialog, which))
                .show();
    }

    private void deleteLend(Lend lend, DialogInterface dialog, int which) {
        // Soft delete: the record is kept and saved with its delete flag set.
        lend.setIsDelete(true);
        lend.setUpdateTime(System.currentTimeMillis());
        lend.setIsSync(false);
        App.getInstance().getLocalDatabase().updateLend(lend);
        loadLends();
    }

    /**
     * Matches rows only when both use LendItem. Identity uses ItemData.equals and contents compare
     * the Lend objects. getOldListSize() is the old size and getNewListSize() the new size.
     */
    private static class LendDiffCallback extends DiffUtil.Callback {

        private List<ItemData> oldList;
        private List<ItemData> newList;

        private LendDiffCallback(List<ItemData> oldList, List<ItemData> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            boolean b1 = oldList.get(oldItemPosition).getViewHolderClass()
                    .equals(LendItem.class);
            boolean b2 = newList.get(newItemPosition).getViewHolderClass()
                    .equals(LendItem.class);
            // The class checks run first, so equals is called only for two LendItem rows.
            return b1 && b2
                    && oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            boolean b1 = oldList.get(oldItemPosition).getViewHolderClass()
                    .equals(LendItem.class);
            boolean b2 = newList.get(newItemPosition).getViewHolderClass()
                    .equals(LendItem.class);
            // A change is detected only when Lend.equals reports a difference between the old and
            // new objects.
            return b1 && b2 && oldList.get(oldItemPosition).getContent()
                    .equals(newList.get(newItemPosition).getContent());
        }
    }
}

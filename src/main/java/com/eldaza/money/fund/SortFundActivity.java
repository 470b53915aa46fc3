/*
 * Lets the user reorder visible funds by dragging rows up and down, then saves each fund's list
 * position as its order. onCreate sets up the toolbar and list, starts loadFunds and wires the
 * save button to saveOrder. loadFunds turns the fund stream into rows and diffs them against the
 * adapter's current items, keeping diffResult in a field that onNext then applies. The drag
 * callback edits the adapter's backing list in place, and saveOrder reads that same list to assign
 * orders.
 */
package com.eldaza.money.fund;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Fund;

import base.BaseActivity;
import app.databinding.ToolbarRecyclerBinding2;
import event.FundChangedEvent;
import app.fund.EmptyFundHolder;
import app.fund.FundHeadHolder;
import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;
import text.StringUtils;
import app.util.AppUtils;
import app.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public class SortFundActivity extends BaseActivity {
    private ToolbarRecyclerBinding2 binding;
    private ItemAdapter adapter;
    /**
     * Written in loadFunds' map step and read in onNext, so each emission's diff is applied right
     * after the items it was computed for.
     */
    private DiffUtil.DiffResult diffResult;
    /**
     * Held so onDestroy can stop the fund stream; the save subscription is not held.
     */
    private Subscription fundsSubscription;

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
        new ItemTouchHelper(touchCallback).attachToRecyclerView(binding.recyclerView);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("排序");
        AppUtils.setStatusBarPadding(this, binding.toolbar);
    }

    private void saveOrder() {
        // Disabled until the save reports back, so repeated taps cannot start overlapping saves.
        binding.button.setEnabled(false);

        List<ItemData> allItems = adapter.getItems();
        List<Fund> updateFunds = new ArrayList<>(allItems.size());
        // The order is the row's current position after dragging: rows at positions 0, 1 and 2 get
        // orders 0, 1 and 2.
        for (int i = 0; i < allItems.size(); i++) {
            ItemData<Fund> itemData = allItems.get(i);
            Fund fund = itemData.getContent();
            // Only rows whose fund has a uuid are saved; a skipped row still uses up its position
            // number.
            if (!StringUtils.isEmpty(fund.getUuid())) {
                fund.setOrder(i);
                // Each saved fund is marked unsynced with a fresh update time.
                fund.setIsSync(false);
                fund.setUpdateTime(System.currentTimeMillis());
                updateFunds.add(fund);
            }
        }

        App.getInstance().getLocalDatabase()
                .observeSaveFunds(updateFunds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Iterable<Fund>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Iterable<Fund> funds) {
                        // Posts FundChangedEvent so other screens can reload funds, then closes
                        // this screen.
                        binding.button.setEnabled(true);
                        EventBus.getDefault().post(new FundChangedEvent());
                        Toast.makeText(SortFundActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.errorWithThrowable("SortFundActivity", "save order: " + e.getMessage(), e);
                        // The button comes back on failure so the user can retry; the screen stays
                        // open with the edited order.
                        binding.button.setEnabled(true);
                        Toast.makeText(SortFundActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A listener whose two methods do nothing: because one is set, a tap on a row here neither
     * opens the fund detail screen nor does anything else.
     */
    FundHolder.FundListener fundListener = new FundHolder.FundListener() {
        @Override
        public void onItemClick(View view, Fund fund, int position) {
        }

        @Override
        public void onItemLongClick(View view, Fund fund) {
        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, SortFundActivity.class);
        context.startActivity(starter);
    }

    private void loadFunds() {
        // Read once per call to loadFunds, so every emission of this subscription uses the value
        // read at subscribe time.
        final boolean enableFundAmount = preferences.getBoolean("enable_fund_amount", true);

        fundsSubscription = App.getInstance().getLocalDatabase().observeVisibleFunds()
                .map(new Func1<List<Fund>, List<ItemData>>() {
                    @Override
                    public List<ItemData> call(List<Fund> funds) {
                        List<ItemData> results = new ArrayList<>();

                        for (Fund fund : funds) {
                            ItemDataFactory.of(fund).putAttribute("callback", fundListener)
                                    .putAttribute("enableFundAmount", enableFundAmount)
                                    .setViewHolderClass(FundHolder.class)
                                    .addTo(results);
                        }

                        // Diffs the adapter's items from before this emission against the new
                        // rows; onNext must apply it after setItems replaces them.
                        diffResult = DiffUtil.calculateDiff(new FundDiffCallback(adapter.getItems(), results), false);

                        return results;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ItemData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<ItemData> itemData) {
                        adapter.setItems(itemData);
                        // An empty result refreshes the whole list instead of dispatching the
                        // diff.
                        if (itemData.size() > 0) {
                            diffResult.dispatchUpdatesTo(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.errorWithThrowable("SortFundActivity", "save error: " + e.getMessage(), e);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fund_sort);
        setupToolbar();
        setupRecyclerView();

        loadFunds();

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrder();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (fundsSubscription != null) {
            // Stops updates reaching an adapter whose screen is gone.
            fundsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Only vertical dragging is enabled; swipe directions are 0, so onSwiped is never reached.
     */
    ItemTouchHelper.Callback touchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {

        // Ensures the extra elevation is added only once per drag, since onChildDraw runs on every
        // frame of the drag.
        public boolean elevated;

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // move the item in the backing list; the adapter is notified in onMoved
            List<ItemData> list = adapter.getItems();
            // Moves the row in the backing list: dragging A from 0 to 2 in [A, B, C] gives [B, C]
            // and then [B, C, A].
            ItemData item = list.get(viewHolder.getAdapterPosition());
            list.remove(viewHolder.getAdapterPosition());
            list.add(target.getAdapterPosition(), item);

            return true;
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
            // The holders' positions are read before the adapter is notified, so they are the same
            // from and to positions used in onMove.
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            adapter.notifyItemMoved(from, to);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Resets the flag when the drag ends, so the next drag raises its row again.
            elevated = false;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // A long press on a row starts the drag, so no drag handle is needed.
            return true;
        }


        @Override
        public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            if (isCurrentlyActive && !elevated) {
                // Raises the dragged row 10 above its own current elevation so it draws over its
                // neighbours.
                float elevation = ViewCompat.getElevation(viewHolder.itemView) + 10;
                ViewCompat.setElevation(viewHolder.itemView, elevation);
                elevated = true;
            }
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    };

    /**
     * Decides how a new fund stream emission maps onto the rows already shown.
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
            // Head rows match only when their contents are equal.
            if (oldItems.get(oldItemPosition).getViewHolderClass().equals(FundHeadHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(FundHeadHolder.class)) {
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            }

            if (oldItems.get(oldItemPosition).getViewHolderClass().equals(FundHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(FundHolder.class)) {
                // Any two fund rows count as the same item, whatever fund they hold, so fund rows
                // are matched up by count and position.
                return true;
            }

            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldItems.get(oldItemPosition).getViewHolderClass().equals(FundHeadHolder.class)
                    && newItems.get(newItemPosition).getViewHolderClass().equals(FundHeadHolder.class)) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            }

            // Fund rows are never reported as unchanged, so every matched fund row gets a change
            // update and is rebound.
            if (oldItems.get(oldItemPosition).getViewHolderClass().equals(FundHolder.class)) {
                if (newItems.get(newItemPosition).getViewHolderClass().equals(FundHolder.class)) {
                    return false;
                }
            }

            return false;
        }
    }
}

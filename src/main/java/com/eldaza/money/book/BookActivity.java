/*
 * Shows the user's books and lets them edit, empty, delete or move the trades of a book. loadBooks
 * reads undeleted books from the local database, sorts them, adds each book's trade count and
 * hands the result to the RecyclerView adapter through a DiffUtil diff. The "b_mode" preference
 * picks either a one-column grid of HorizontalBookViewHolder rows (0) or a two-column grid of
 * BookViewHolder cards. A long press opens an options dialog whose listener classes call back into
 * showMoveTargets, deleteTrades, deleteBook and moveTrades. Each of these shows progress, updates
 * trades through DataQueries, then on the main thread hides progress and posts RefreshEvent and
 * RefreshBookEvent, which this activity also receives while registered on EventBus.
 */
package com.eldaza.money.book;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.DataQueries;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.pay.PayActivity;
import com.eldaza.money.pay.PayStatePrefs;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.DisplayUtil;
import app.util.LogUtil;
import app.util.NightModeHelper;

import rx.functions.Func1;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

import app.databinding.FabListBinding;

import events.RefreshBookEvent;
import sync.RefreshEvent;

import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.apache.commons.lang3.StringUtils;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;

public class BookActivity extends BaseActivity {

    /**
     * Created in setupRecyclerView and refilled in loadBooks' onNext, so setupRecyclerView must
     * run before the first loadBooks.
     */
    private ItemAdapter adapter;
    private FabListBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, BookActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_book);
        setupToolbar();
        // Must come before loadBooks, because loadBooks diffs its result against
        // adapter.getItems().
        setupRecyclerView();

        if(PayStatePrefs.isMoneyPayed()) {
            binding.emptyText.setVisibility(View.GONE);
        }else {
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayActivity.open(BookActivity.this);
                }
            });
        }

        loadBooks();

        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookRecordActivity.start(BookActivity.this, null);
            }
        });

        // Registered only after the first load; the two @Subscribe handlers react from here until
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book, menu);
        // invalidateOptionsMenu in onOptionsItemSelected reruns this method, so the icon follows
        // the mode that setListMode has just stored.
        int mode = preferences.getInt("b_mode", 1);
        if (mode == 1) {
            menu.findItem(R.id.action_mode).setIcon(R.drawable.ic_action_view_stream);
        } else {
            menu.findItem(R.id.action_mode).setIcon(R.drawable.ic_action_view_module);
        }
        if (NightModeHelper.nightMode) {
            AppUtils.tintMenuIcon(this, menu.findItem(R.id.action_mode), R.color.color5);
        } else {
            AppUtils.tintMenuIcon(this, menu.findItem(R.id.action_mode), R.color.color51);
        }
        AppUtils.tintMenuIcon(this, menu.findItem(R.id.action_sort),
                NightModeHelper.nightMode ? R.color.color5 : R.color.color51);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_mode) {
            // Toggles the stored mode: a stored 1 gives 0 and a stored 0 gives 1, while any other
            // value (for example 5) gives 0.
            int mode = preferences.getInt("b_mode", 1) != 0 ? 0 : 1;
            setListMode(mode);
            // The value is already readable here, because SharedPreferences.apply updates the
            // in-memory preferences at once.
            invalidateOptionsMenu();
        } else if (id == R.id.action_sort) {
            SortBookActivity.start(this);
        }
        // Both menu actions still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void setupRecyclerView() {
        // Both holder classes are registered because loadBooks chooses one of them per item
        // depending on the mode.
        adapter = new ItemAdapter(new ViewHolderRegistry()
                .register(HorizontalBookViewHolder.class)
                .register(BookViewHolder.class));
        adapter.setShowFooter(false);
        // Mode 0 uses one column with 12dp top padding, and mode 1 uses two columns with 26dp side
        // padding; both keep 88dp at the bottom.
        int mode = preferences.getInt("b_mode", 1);
        if (mode == 0) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            binding.recyclerView.setPadding(0, DisplayUtil.dpToPx(this, 12), 0, DisplayUtil.dpToPx(this, 88));
        } else if (mode == 1) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            binding.recyclerView.setPadding(DisplayUtil.dpToPx(this, 26), DisplayUtil.dpToPx(this, 6),
                    DisplayUtil.dpToPx(this, 26), DisplayUtil.dpToPx(this, 88));
        }
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Repeats the layout choice of setupRecyclerView and then reloads, because each item's view
     * holder class depends on the mode; BookDiffCallback treats items with different holder
     * classes as different items, so the whole list is removed and reinserted.
     */
    private void setListMode(int listMode) {
        preferences.edit().putInt("b_mode", listMode).apply();
        if (listMode == 0) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            binding.recyclerView.setPadding(0, DisplayUtil.dpToPx(this, 12), 0, DisplayUtil.dpToPx(this, 88));
        } else if (listMode == 1) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            binding.recyclerView.setPadding(DisplayUtil.dpToPx(this, 26),
                    DisplayUtil.dpToPx(this, 6),
                    DisplayUtil.dpToPx(this, 26),
                    DisplayUtil.dpToPx(this, 88));
        }
        loadBooks();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(
                AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51)
        );
        actionBar.setTitle("账本管理");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBookEvent(RefreshBookEvent event) {
        // Both handlers reload the list, so deleteBook, deleteTrades and moveTrades, which post
        // both events, each cause two reloads here.
        loadBooks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        loadBooks();
    }

    private void loadBooks() {
        // Read once and captured by the map step, so every item of one load uses the view holder
        // class of the mode in force when loadBooks was called.
        final int mode = preferences.getInt("b_mode", 1);
        final DataQueries queries = App.getInstance().getLocalDatabase();
        // The book list is split into single books so that sorted can order them, and toList
        // gathers them back; toList emits only once the upstream completes.
        queries.observeUndeletedBooks().flatMap(new Func1<List<Book>, Observable<Book>>() {
            @Override
            public Observable<Book> call(List<Book> books) {
                return Observable.from(books);
            }
        }).sorted(new Func2<Book, Book, Integer>() {
            @Override
            public Integer call(Book b1, Book b2) {
                // ascending by order; on equal order the newer book comes first
                if (b1.getO() == b2.getO()) {
                    // Example: books (o=2), (o=1, ct=100) and (o=1, ct=200) come out as (1,200),
                    // (1,100), (2).
                    return Long.compare(b2.getCt(), b1.getCt());
                } else if (b1.getO() > b2.getO()) {
                    return 1;
                }
                return -1;
            }
        }).toList().map(new Func1<List<Book>, List<ItemData>>() {
            @Override
            public List<ItemData> call(List<Book> books) {
                final List<ItemData> items = new ArrayList<>();
                for (Book book : books) {
                    // Runs one count query per book; the count and itemListener are attached as
                    // the "count" and "callback" attributes for the view holder.
                    long count = App.getInstance().getLocalDatabase().countTradesByBook(book.getU());
                    ItemDataFactory.of(book).setViewHolderClass(mode == 0 ? HorizontalBookViewHolder.class : BookViewHolder.class)
                            .putAttribute("count", count).putAttribute("callback", itemListener)
                            .addTo(items);
                }
                return items;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ItemData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<ItemData> items) {
                // setItems must come before dispatching, so the adapter already holds the new list
                // when the diff's notifications run.
                // detectMoves is false, so a book whose position changes is dispatched as a
                // removal plus an insertion.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                        new BookDiffCallback(adapter.getItems(), items), false
                );
                adapter.setItems(items);
                diffResult.dispatchUpdatesTo(adapter);
            }

            @Override
            public void onError(Throwable throwable) {
                // On error the adapter keeps its previous items.
                LogUtil.errorWithThrowable("BookActivity", "fetch error", throwable);
            }
        });
    }

    /**
     * Called from DeleteBookListener. observeDeleteBook emits the book, flatMap loads its trades
     * by uuid, and doOnNext soft-deletes them: each trade is marked deleted and unsynced and
     * stored through updateTrades.
     */
    final void deleteBook(final Book book) {
        LogUtil.info("BookActivity", "del ab by b: " + book);
        showProgress();
        final DataQueries queries = App.getInstance().getLocalDatabase();
        queries.observeDeleteBook(book).flatMap(new Func1<Book, Observable<List<Trade>>>() {
            @Override
            public Observable<List<Trade>> call(Book book) {
                return queries.observeTradesByBook(book.getU());
            }
        }).doOnNext(new Action1<List<Trade>>() {
            @Override
            public void call(List<Trade> items) {
                LogUtil.info("BookActivity", "del bc: " + items.size());
                // One timestamp is shared by all the trades of this deletion, whereas deleteTrades
                // reads the clock again for each trade.
                long current = System.currentTimeMillis();
                for (Trade trade : items) {
                    trade.setIsDelete(true);
                    trade.setIsSync(false);
                    trade.setUpdateTime(current);
                }
                queries.updateTrades(items);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Trade>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<Trade> items) {
                // The deleted book may have been the current one, so the current book is reset to
                // the book with uuid "default" and its uuid is stored under "cb". This happens
                // before the events are posted, so their receivers see the new current book.
                App.currentBook = App.getInstance().getLocalDatabase().findBookByUuid("default");
                preferences.edit().putString("cb", App.currentBook.getU()).apply();
                EventBus.getDefault().post(new RefreshEvent());
                EventBus.getDefault().post(new RefreshBookEvent());
                hideProgress();
                Toast.makeText(BookActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.errorWithThrowable("BookActivity", "e: " + throwable.getMessage(), throwable);
                hideProgress();
            }
        });
    }

    /**
     * Called from DeleteTradesListener. It soft-deletes the book's trades like deleteBook does,
     * but keeps the book and leaves the current book unchanged.
     */
    final void deleteTrades(final Book book) {
        LogUtil.info("BookActivity", "del a by b: " + book);
        showProgress();
        final DataQueries queries = App.getInstance().getLocalDatabase();
        queries.observeTradesByBook(book.getU()).doOnNext(new Action1<List<Trade>>() {
            @Override
            public void call(List<Trade> items) {
                LogUtil.info("BookActivity", "del c: " + items.size());
                for (Trade trade : items) {
                    trade.setIsDelete(true);
                    trade.setIsSync(false);
                    trade.setUpdateTime(System.currentTimeMillis());
                }
                queries.updateTrades(items);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Trade>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<Trade> items) {
                EventBus.getDefault().post(new RefreshEvent());
                EventBus.getDefault().post(new RefreshBookEvent());
                hideProgress();
                Toast.makeText(BookActivity.this, "删除账单成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.errorWithThrowable("BookActivity", "e: " + throwable.getMessage(), throwable);
                hideProgress();
            }
        });
    }

    /**
     * Called from MoveConfirmListener with fb as the source and tb as the target. The trades keep
     * their delete flag and are marked unsynced with a fresh update time.
     */
    final void moveTrades(final Book fb, final Book tb) {
        LogUtil.info("BookActivity", "mov t to: " + fb + ", " + tb);
        showProgress();
        final DataQueries queries = App.getInstance().getLocalDatabase();
        queries.observeTradesByBook(fb.getU()).doOnNext(new Action1<List<Trade>>() {
            @Override
            public void call(List<Trade> items) {
                for (Trade trade : items) {
                    // When tb is the default book, the trade's b is set to the empty string
                    // instead of tb's uuid.
                    trade.setB(tb.isDefaultBook() ? "" : tb.getU());
                    trade.setUpdateTime(System.currentTimeMillis());
                    trade.setIsSync(false);
                }
                queries.updateTrades(items);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Trade>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(List<Trade> items) {
                EventBus.getDefault().post(new RefreshBookEvent());
                EventBus.getDefault().post(new RefreshEvent());
                hideProgress();
                Toast.makeText(BookActivity.this, "迁移成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.errorWithThrowable("BookActivity", "e: " + throwable.getMessage(), throwable);
                hideProgress();
            }
        });
    }

    /**
     * The order of the entries matters: positions 0, 1 and 2 are the switch cases in
     * BookMenuListener. The default book gets only the first two, so book deletion is never
     * offered for it.
     */
    private void showBookOptions(final Book book) {

        CharSequence[] items;
        if (book.isDefaultBook()) {
            items = new CharSequence[]{"迁移账单到其他账本",
                    "删除该账本中的所有账单"};
        } else {
            items = new CharSequence[]{"迁移账单到其他账本",
                    "删除该账本中的所有账单",
                    "删除该账本"};
        }

        new AlertDialog.Builder(this)
                .setItems(items, new BookMenuListener(this, book))
                .show();
    }

    /**
     * Uses the same sort as loadBooks, so the target dialog lists books in grid order. The
     * progress shown here is hidden by MoveTargetSubscriber in onNext or onError.
     */
    final void showMoveTargets(final Book book) {
        showProgress();
        App.getInstance().getLocalDatabase().observeUndeletedBooks()
                .flatMap(new Func1<List<Book>, Observable<Book>>() {
                    @Override
                    public Observable<Book> call(List<Book> books) {
                        return Observable.from(books);
                    }
                })
                .sorted(new Func2<Book, Book, Integer>() {
                    @Override
                    public Integer call(Book b1, Book b2) {
                        if (b1.getO() == b2.getO()) {
                            return Long.compare(b2.getCt(), b1.getCt());
                        } else if (b1.getO() > b2.getO()) {
                            return 1;
                        }
                        return -1;
                    }
                }).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoveTargetSubscriber(this, book));
    }

    /**
     * Initialised when the activity object is constructed, before onCreate, so loadBooks can
     * already attach it as the "callback" attribute.
     */
    private BookViewHolder.BookClickListener itemListener = new BookViewHolder.BookClickListener() {
        @Override
        public void onItemClick(View view, Book book) {
            // Books whose uuid makes StringUtils.isEmpty true are not editable, and a toast is shown instead.
            if (!StringUtils.isEmpty(book.getU())) {
                BookRecordActivity.start(BookActivity.this, book);
            } else {
                Toast.makeText(BookActivity.this, "默认账本暂不支持编辑", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onItemLongClick(View view, Book book) {
            // Long press opens the options dialog for any book, including those that a click
            // refuses to edit.
            showBookOptions(book);
        }
    };

    /**
     * Diffs the adapter's current items against a freshly loaded list.
     */
    private class BookDiffCallback extends DiffUtil.Callback {

        private List<ItemData> oldItems;
        private List<ItemData> newItems;

        BookDiffCallback(List<ItemData> oldItems, List<ItemData> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            ItemData oldItem = oldItems.get(oldItemPosition);
            ItemData newItem = newItems.get(newItemPosition);
            // DiffUtil calls this only for pairs that areItemsTheSame matched; the result decides
            // whether such a row is rebound.
            return oldItem.getContent().equals(newItem.getContent());
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            ItemData oldItem = oldItems.get(oldItemPosition);
            ItemData newItem = newItems.get(newItemPosition);
            // Two items match only when both use the same holder class and ItemData.equals holds;
            // after a mode toggle every pair has different classes, so no item matches.
            if (oldItem.getViewHolderClass().equals(BookViewHolder.class) &&
                    newItem.getViewHolderClass().equals(BookViewHolder.class)) {
                return oldItem.equals(newItem);
            } else if (oldItem.getViewHolderClass().equals(HorizontalBookViewHolder.class) &&
                    newItem.getViewHolderClass().equals(HorizontalBookViewHolder.class)) {
                return oldItem.equals(newItem);
            } else {
                return false;
            }
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }
    }
}

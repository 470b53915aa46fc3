/*
 * Screen for reordering the undeleted books by dragging and saving the new order. loadBooks
 * fetches the books and sorts them by O, then by newest creation time. It wraps each book in an
 * ItemData with its trade count and a do-nothing callback, then gives the list to the adapter
 * along with a diff. dragCallback rearranges adapter.getItems() in place. saveOrder writes each
 * book's list index back as O, posts a BookEvent and closes. The "b_mode" preference, read in both
 * setupRecyclerView and loadBooks, chooses between one column of horizontal cards (0) and two
 * columns of book cards (1).
 */
package com.eldaza.money.book;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;

import app.databinding.RecyclerPageBinding;

import events.BookEvent;

import java.util.ArrayList;
import java.util.List;

import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;

import app.util.AppUtils;
import app.util.DisplayUtil;
import app.util.LogUtil;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 账本排序
 */
public class SortBookActivity extends BaseActivity {
    private RecyclerPageBinding binding;
    private ItemAdapter adapter;
    /**
     * Set inside the map step of loadBooks and used in onNext right after setItems.
     */
    private DiffUtil.DiffResult diffResult;
    /**
     * A do-nothing listener put on every item so the book view holders take their callback branch.
     * On this screen a tap neither opens the editor nor shows the default-book toast.
     */
    private BookViewHolder.BookClickListener itemCallback = new BookViewHolder.BookClickListener() {
        @Override
        public void onItemClick(View v, Book book) {

        }

        @Override
        public void onItemLongClick(View v, Book book) {

        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, SortBookActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_sort);
        setupToolbar();
        setupRecyclerView();
        loadBooks();
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrder();
            }
        });
    }

    private void loadBooks() {

        // Must agree with the value setupRecyclerView reads, because the holder class picked here
        // has to match the layout manager chosen there.
        int mode = preferences.getInt("b_mode", 1);

        App.getInstance().getLocalDatabase().observeUndeletedBooks()
                .flatMap(new Func1<List<Book>, Observable<Book>>() {
                    @Override
                    public Observable<Book> call(List<Book> bookList) {
                        return Observable.from(bookList);
                    }
                })
                .sorted(new Func2<Book, Book, Integer>() {
                    @Override
                    public Integer call(Book o1, Book o2) {
                        // Books sort by ascending O, with ties going to the newer Ct first.
                        // Example: (O 2), (O 0, Ct 5), (O 0, Ct 9) sort to (0, Ct 9), (0, Ct 5),
                        // (2).
                        if (o1.getO() == o2.getO()) {
                            return Long.compare(o2.getCt(), o1.getCt());
                        } else {
                            return o1.getO() > o2.getO() ? 1 : -1;
                        }
                    }
                })
                .toList()
                .map(new Func1<List<Book>, List<ItemData>>() {
                    @Override
                    public List<ItemData> call(List<Book> bookList) {
                        List<ItemData> dataList = new ArrayList<>();
                        for (Book book : bookList) {
                            // One countTradesByBook call per book. It runs before observeOn, so it
                            // runs on the thread the database observable emits on.
                            long recordCount = App.getInstance().getLocalDatabase().countTradesByBook(book.getU());
                            ItemDataFactory.of(book)
                                    .setViewHolderClass(mode == 0 ? HorizontalBookViewHolder.class : BookViewHolder.class)
                                    .putAttribute("count", recordCount)
                                    .putAttribute("callback", itemCallback)
                                    .addTo(dataList);
                        }

                        // Diffs the adapter's current items against the new list. Passing false
                        // turns off move detection, so a reordered item shows as a removal plus an
                        // insertion.
                        diffResult = DiffUtil.calculateDiff(new BookDiffCallback(adapter.getItems(), dataList), false);
                        return dataList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ItemData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<ItemData> records) {
                        // The adapter takes the new list before the diff is dispatched, so the
                        // change notifications match what it now holds.
                        adapter.setItems(records);
                        diffResult.dispatchUpdatesTo(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.errorWithThrowable("BookActivity", "fetch error", e);
                    }
                });
    }

    private void setupRecyclerView() {

        // Both holder classes are registered so either b_mode value can be rendered.
        adapter = new ItemAdapter(new ViewHolderRegistry()
                .register(HorizontalBookViewHolder.class)
                .register(BookViewHolder.class)
        );
        adapter.setShowFooter(false);
        int mode = preferences.getInt("b_mode", 1);

        // Mode 0 uses one column with 12dp top and 88dp bottom padding. Mode 1 uses two columns
        // with 26dp side, 6dp top and 88dp bottom padding.
        if (mode == 0) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            binding.recyclerView.setPadding(0, DisplayUtil.dpToPx(this, 12), 0, DisplayUtil.dpToPx(this, 88));
        } else if (mode == 1) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            binding.recyclerView.setPadding(DisplayUtil.dpToPx(this, 26), DisplayUtil.dpToPx(this, 6), DisplayUtil.dpToPx(this, 26), DisplayUtil.dpToPx(this, 88));
        }

        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        // init drag
        new ItemTouchHelper(dragCallback).attachToRecyclerView(binding.recyclerView);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("账本排序");
        AppUtils.setStatusBarPadding(this, binding.toolbar);
    }

    private void saveOrder() {
        // Stays disabled until the save succeeds.
        binding.button.setEnabled(false);
        List<ItemData> items = adapter.getItems();
        List<Book> books = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            // Each item holds a Book because loadBooks built every entry with
            // ItemDataFactory.of(book).
            Book book = (Book) items.get(i).getContent();
            // Books whose U fails StringUtils.isEmpty are not written. The others take their list index as O,
            // so stored orders may skip a value. Example: with the default book at index 0, the
            // rest get 1, 2, and so on.
            if (!StringUtils.isEmpty(book.getU())) {
                book.setO(i);
                // Every book written is marked unsynced with a fresh Ut, even if its O did not
                // change.
                book.setIsSync(false);
                book.setUt(System.currentTimeMillis());
                books.add(book);
            }
        }
        // Only books with a non-empty U are passed. If none have one, an empty list is saved.
        App.getInstance().getLocalDatabase().observeSaveBooks(books)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Iterable<Book>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Iterable<Book> list) {
                        binding.button.setEnabled(true);
                        // Posted without a book, telling listeners that the books changed without
                        // naming one.
                        EventBus.getDefault().post(new BookEvent());
                        Toast.makeText(SortBookActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.errorWithThrowable("BookActivity", "save order: " + e.getMessage(), e);
                    }
                });
    }

    /**
     * Dragging is allowed in all four directions because the grid can have two columns. The swipe
     * flags are 0, so swiping is off.
     */
    ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Reorders the adapter's own list in place: remove at the dragged position, then
            // insert at the target. Example: dragging A onto C in A,B,C removes A (leaving B,C)
            // and inserts at 2, giving B,C,A. saveOrder reads this same list later.
            List<ItemData> items = adapter.getItems();
            ItemData item = items.get(viewHolder.getAdapterPosition());
            items.remove(viewHolder.getAdapterPosition());
            items.add(target.getAdapterPosition(), item);

            return true;
        }


        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
            // The adapter is notified only here, after onMove has already changed its list.
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // A long press on a card starts the drag.
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);

        }
    };

    /**
     * DiffUtil callback used by loadBooks to compare the adapter's old items with the freshly
     * built list.
     */
    private class BookDiffCallback extends DiffUtil.Callback {

        private List<ItemData> oldList;
        private List<ItemData> newList;

        private BookDiffCallback(List<ItemData> oldList, List<ItemData> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // && binds tighter than ||, so the check passes only when both items use
            // BookViewHolder or both use HorizontalBookViewHolder. The ItemData objects must then
            // be equal.
            if (oldList.get(oldItemPosition).getViewHolderClass().equals(BookViewHolder.class)
                    && newList.get(newItemPosition).getViewHolderClass().equals(BookViewHolder.class)
                    ||
                    oldList.get(oldItemPosition).getViewHolderClass().equals(HorizontalBookViewHolder.class)
                            && newList.get(newItemPosition).getViewHolderClass().equals(HorizontalBookViewHolder.class)) {
                return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
            } else {
                return false;
            }
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Only the wrapped Book is compared, so a change in the "count" attribute alone still
            // counts as the same content.
            return oldList.get(oldItemPosition).getContent().equals(newList.get(newItemPosition).getContent());
        }

    }

}

/*
 * Shows and edits the income or expense categories, either globally or for one book passed in the
 * Intent. Categories are read from the local database, turned into ItemData rows for a five-column
 * grid, and diffed into categoryAdapter. A long-press drag reorders the rows and sets
 * orderChanged. persistOrder later writes that order either into the book's pipe-joined id list
 * (C2 for income, C otherwise) or into each category's order field. A bottom sheet lists
 * categories that can be added back, and every change posts a CategoryEvent, whose subscriber here
 * reloads the grid through refreshThrottler.
 */
package com.eldaza.money.category;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import tradelist.ToggleTask;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.data.local.Category;
import com.eldaza.money.data.local.Trade;
import com.eldaza.money.view.EditTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.databinding.MainActivityBinding;
import app.databinding.RecyclerBinding2;

import app.list.ItemAdapter;
import app.list.ItemData;
import app.list.ItemDataFactory;
import app.list.ViewHolderRegistry;

import events.BookEvent;
import event.CategoryEvent;

import common.FilterUtils;
import text.StringUtils;

import collection.ListUtils;

import base.BaseActivity;

/**
 * Category List
 */
public class CategoryListActivity extends BaseActivity {

    private static final String TAG = "CategoryListActivity";
    /**
     * Intent extra keys, written by start and startWithBook and read back in onCreate.
     */
    private static final String IS_INCOME = "IS_INCOME";
    private static final String BOOK = "BOOK";
    /**
     * Popup menu item ids; both click listeners switch on these to pick an action.
     */
    private static final int ITEM_EDIT = 101;
    private static final int ITEM_DELETE = 102;
    private static final int ITEM_ADD = 100;
    private MainActivityBinding binding;
    /**
     * True while the first (income) tab is shown; it picks query type 1 or 0 and picks the book's
     * C2 or C list.
     */
    private boolean isIncome;
    private ItemAdapter categoryAdapter;
    /**
     * The add sheet's adapter, created anew by each showAddDialog call, so it is null until the
     * FAB is first tapped.
     */
    private ItemAdapter addAdapter;
    /**
     * Set when a drag moves a row or when a reload yields rows that differ from lastItems. It is
     * checked before leaving a tab, before opening the add sheet and in finish, so the shown order
     * is stored first.
     */
    private boolean orderChanged;
    private ToggleTask refreshThrottler;
    /**
     * Book from the Intent, or null. When set, its id lists decide which categories show and in
     * what order, and persistOrder writes into the book instead of into the categories.
     */
    private Book book;
    private BottomSheetDialog addDialog;
    /**
     * Computed inside loadCategories's map step and dispatched in its onNext, so this field
     * carries the result between the two stages.
     */
    private DiffUtil.DiffResult categoryDiffResult;
    /**
     * Rows from the last finished load, compared with the next load to set orderChanged.
     * onTabSelected clears it, so the first load of the new tab counts as changed.
     */
    private List<ItemData> lastItems = new ArrayList<>();
    /**
     * Maps uuid to Category for the current type and is refilled by each load; loadCategories uses
     * it to resolve the book's ids in their stored order.
     */
    private Map<String, Category> categoriesByUuid = new HashMap<>();


    /**
     * Menu for a row in the main grid. Edit first stores the current order, then opens the full
     * editor for a custom category or the rename dialog for any other. Delete goes to
     * removeCategory.
     */
    CategoryHolder.OnItemClickListener itemMenuListener = new CategoryHolder.OnItemClickListener() {
        @Override
        public void onItemClick(View view, final Category category) {
            PopupMenu popupMenu = new PopupMenu(CategoryListActivity.this, view);
            popupMenu.getMenu().add(Menu.NONE, ITEM_EDIT, 0, "编辑");
            popupMenu.getMenu().add(Menu.NONE, ITEM_DELETE, 0, "删除");
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case ITEM_EDIT:
                            // Stores the order before leaving, so a drag isn't lost when the list
                            // reloads after the edit; true asks persistOrder to clear orderChanged
                            // once saved.
                            persistOrder(true, isIncome);
                            // A non-empty custom value marks a user-made category, which gets
                            // CategoryNewActivity; the others can only be renamed.
                            if (!StringUtils.isEmpty(category.getCustom())) {
                                CategoryNewActivity.start(CategoryListActivity.this, isIncome, category);
                            } else {
                                showRenameDialog(category);
                            }
                            break;
                        case ITEM_DELETE:
                            removeCategory(category, false);
                            break;
                    }

                    return true;
                }
            });
            popupMenu.show();

        }
    };

    /**
     * Handles taps in the add sheet. A null category is the trailing add-new row and opens
     * CategoryNewActivity with the book, then closes the sheet. A real category gets a menu with
     * add, plus edit and delete when it is custom.
     */
    CategoryHolder.OnItemClickListener addDialogListener = new CategoryHolder.OnItemClickListener() {
        @Override
        public void onItemClick(View view, final Category category) {
            if (category == null) {
                CategoryNewActivity.startWithBook(CategoryListActivity.this, isIncome, null, book);
                addDialog.dismiss();
            } else {
                PopupMenu popupMenu = new PopupMenu(CategoryListActivity.this, view);
                popupMenu.getMenu().add(Menu.NONE, ITEM_ADD, 0, "添加");
                if (!StringUtils.isEmpty(category.getCustom())) {
                    popupMenu.getMenu().add(Menu.NONE, ITEM_EDIT, 0, "编辑");
                    popupMenu.getMenu().add(Menu.NONE, ITEM_DELETE, 0, "删除");
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case ITEM_ADD:
                                // Returns before the dismiss below, so the sheet stays open;
                                // addCategory reloads it in place so the added category drops out
                                // of it.
                                addCategory(category);
                                return true;
                            case ITEM_EDIT:
                                CategoryNewActivity.start(CategoryListActivity.this, isIncome, category);
                                break;
                            case ITEM_DELETE:
                                deleteCategory(category);
                                break;
                            // Any other id also returns without closing the sheet.
                            default:
                                return true;
                        }
                        // Reached only after edit or delete, which close the sheet.
                        addDialog.dismiss();
                        return true;
                    }
                });
                popupMenu.show();
            }

        }
    };

    /**
     * Takes a category out of the grid. With a book, its uuid is dropped from the book's list for
     * the current tab and events are posted; only the in-memory book is changed here. Without a
     * book, the category is hidden through hideCategory. The work runs in the callback of the
     * trades query for that category.
     */
    private void removeCategory(final Category category, boolean lastAdded) {
        App.getInstance().getLocalDatabase()
                .observeTradesByCategory(category)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Trade>>() {
                    @Override
                    public void call(List<Trade> trades) {
                        List<String> categories;
                        if (CategoryListActivity.this.book != null) {
                            if (isIncome) {
                                // List.remove drops only the first match, so for C2 "a|b|c" and
                                // uuid b the new value is "a|c".
                                String[] incomeCategoryIds = StringUtils.split(StringUtils.nullToEmpty(book.getC2()), "|");
                                categories = new ArrayList<>(Arrays.asList(incomeCategoryIds));
                                categories.remove(category.getUuid());
                                CategoryListActivity.this.book.setC2(StringUtils.join(categories, "|"));
                            } else {
                                String[] expenditureCategoryIds = StringUtils.split(StringUtils.nullToEmpty(book.getC()), "|");
                                categories = new ArrayList<>(Arrays.asList(expenditureCategoryIds));
                                categories.remove(category.getUuid());
                                CategoryListActivity.this.book.setC(StringUtils.join(categories, "|"));
                            }
                            // Posts the category with the event, then the changed book in a
                            // BookEvent, so subscribers reload.
                            EventBus.getDefault().post(new CategoryEvent(category));
                            if (CategoryListActivity.this.book != null) {
                                EventBus.getDefault().post(new BookEvent(CategoryListActivity.this.book));
                            }
                        } else {
                            hideCategory(category);
                        }
                    }
                });
    }

    /**
     * Custom categories are marked deleted; built-in ones (empty custom) are only hidden by
     * setting hideTime. Both are flagged unsynced with a fresh update time, saved, and announced
     * with a CategoryEvent carrying the saved category.
     */
    private void deleteCategory(final Category category) {
        boolean isNotCustom = StringUtils.isEmpty(category.getCustom());
        category.setIsSync(false);
        if (!isNotCustom) {
            category.setUpdateTime(System.currentTimeMillis());
            category.setIsDelete(true);
        } else {
            category.setHideTime(System.currentTimeMillis());
            category.setUpdateTime(System.currentTimeMillis());
        }
        App.getInstance().getLocalDatabase()
                .observeSaveCategory(category)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Category>() {
                    @Override
                    public void call(Category category) {
                        EventBus.getDefault().post(new CategoryEvent(category));
                        Toast.makeText(CategoryListActivity.this, "删除分类成功", Toast.LENGTH_SHORT).show();
                    }

                });
    }


    /**
     * Hands the reload to refreshThrottler, whose Runnable calls loadCategories while the activity
     * isn't destroyed; loadCategories calls finish on it after showing the rows.
     */
    private void refreshData() {
        refreshThrottler.setSelected(false);
    }

    /**
     * Builds the add sheet's rows from undeleted categories of the tab's type. Without a book,
     * every hidden category (nonzero hideTime) is offered. With a book, every category whose uuid
     * isn't in the book's list for the tab is offered. One CategoryAddHolder row with null content
     * always comes last, then the rows are diffed into addAdapter and the dialog is shown.
     */
    private void loadAddableCategories(final BottomSheetDialog dialog) {
        // Cleared before the query so uuids of the other type don't linger in the map.
        categoriesByUuid.clear();
        App.getInstance().getLocalDatabase()
                .observeUndeletedCategoriesByType(isIncome ? 1 : 0)
                .map(new Func1<List<Category>, List<ItemData>>() {
                    @Override
                    public List<ItemData> call(List<Category> categories) {
                        for (Category category : categories) {
                            categoriesByUuid.put(category.getUuid(), category);
                        }
                        List<ItemData> items = new ArrayList<>();
                        String[] categoriesIds = null;
                        if (CategoryListActivity.this.book != null) {
                            categoriesIds = StringUtils.split(isIncome ? CategoryListActivity.this.book.getC2() :
                                    CategoryListActivity.this.book.getC(), "|");
                            Log.d(TAG, "size: " + ListUtils.size(categoriesIds));
                        }
                        // Without a book the hidden categories can be added back,
                        // with a book those not yet in its list
                        if (CategoryListActivity.this.book == null) {
                            for (Category category : categories) {
                                if (category.getHideTime() != 0) {
                                    ItemDataFactory.of(category).
                                            setViewHolderClass(CategoryHolder.class)
                                            .setFlag3(true)
                                            .putAttribute("callback", addDialogListener)
                                            .addTo(items);
                                }
                            }
                        } else {
                            for (Category category : categories) {
                                // FilterUtils.indexOf gives -1 when the uuid isn't in the book's
                                // list, so only categories missing from the book are offered.
                                if (FilterUtils.indexOf(categoriesIds, category.getUuid()) == -1) {
                                    ItemDataFactory.of(category).
                                            setViewHolderClass(CategoryHolder.class)
                                            .setFlag3(true)
                                            .putAttribute("callback", addDialogListener)
                                            .addTo(items);
                                }
                            }
                        }
                        // The add-new row carries null content, which addDialogListener reads as a
                        // request to create a category.
                        ItemDataFactory.of(null).
                                setViewHolderClass(CategoryAddHolder.class)
                                .setFlag1(true)
                                .putAttribute("callback", addDialogListener)
                                .addTo(items);
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ItemData>>() {
                    @Override
                    public void call(List<ItemData> items) {
                        // Old rows are read from addAdapter before setItems replaces them; with
                        // detectMoves false, a reordered row shows as a removal and an insertion.
                        DiffUtil.DiffResult addDiffResult = DiffUtil.calculateDiff(new ItemDiffCallback(addAdapter.getItems(), items), false);
                        addAdapter.setItems(items);
                        if (items.size() > 0) {
                            addDiffResult.dispatchUpdatesTo(addAdapter);
                        } else {
                            addAdapter.notifyDataSetChanged();
                        }
                        // Shown only after the rows are in; a reload after addCategory calls show
                        // on the open sheet again.
                        dialog.show();
                    }
                });
    }

    /**
     * Hides without deleting: isDelete is cleared and hideTime set to now. loadCategories skips
     * such a category when there is no book, and loadAddableCategories offers it again.
     */
    private void hideCategory(final Category category) {

        category.setIsSync(false);
        category.setIsDelete(false);
        category.setHideTime(System.currentTimeMillis());
        category.setUpdateTime(System.currentTimeMillis());
        App.getInstance().getLocalDatabase()
                .observeSaveCategory(category)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Category>() {
                    @Override
                    public void call(Category category) {
                        EventBus.getDefault().post(new CategoryEvent(category));
                    }
                });
    }


    /**
     * Five-column grid of CategoryHolder rows; the ItemTouchHelper with dragCallback supplies the
     * long-press reordering.
     */
    private void setupRecyclerView() {
        ViewHolderRegistry holderRegistry = new ViewHolderRegistry()
                .register(CategoryHolder.class);
        categoryAdapter = new ItemAdapter(holderRegistry);
        categoryAdapter.setShowFooter(false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(CategoryListActivity.this, 5));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(categoryAdapter);

        ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * Tab 0 is income and tab 1 is expense, and the second addTab argument selects the tab
     * matching isIncome. The listener is added after both tabs, so this first selection doesn't
     * trigger a reload; onCreate's refreshData does that.
     */
    private void setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("收入"), isIncome);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("支出"), !isIncome);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isIncome = tab.getPosition() == 0;
                // Emptied so the new tab's first load sets orderChanged whenever it has rows.
                lastItems.clear();

                // Save the order of the tab that was left before reloading
                if (orderChanged) {
                    // !isIncome names the tab just left, since isIncome already names the new one,
                    // and categoryAdapter still holds that tab's rows here. The reload then comes
                    // from the CategoryEvent that persistOrder posts.
                    persistOrder(true, !isIncome);
                } else {
                    refreshData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sets a home-as-up arrow tinted with color51 and an empty title; onSupportNavigateUp turns
     * the arrow into a back press.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle("");
    }

    /**
     * Queries undeleted categories of the tab's type (1 income, 0 expense) and maps them to grid
     * rows. Without a book, the rows are the visible categories (hideTime 0) in query order. With
     * a book, they follow the book's id list, and ids with no matching category are logged and
     * skipped. The map step also sets orderChanged and computes categoryDiffResult. onNext stores
     * lastItems, swaps the adapter list, applies the diff and calls finish on refreshThrottler.
     */
    private void loadCategories() {
        categoriesByUuid.clear();
        App.getInstance().getLocalDatabase()
                .observeUndeletedCategoriesByType(isIncome ? 1 : 0)
                .map(new Func1<List<Category>, List<ItemData>>() {
                    @Override
                    public List<ItemData> call(List<Category> categories) {
                        for (Category category : categories) {
                            categoriesByUuid.put(category.getUuid(), category);
                        }
                        List<ItemData> items = new ArrayList<>();
                        List<String> ids = new ArrayList<>();
                        String[] categoriesIds = null;
                        // nullToEmpty lets a book with no list for this tab be split without a
                        // null value.
                        if (CategoryListActivity.this.book != null) {
                            categoriesIds = StringUtils.split(StringUtils.nullToEmpty(isIncome ? book.getC2() :
                                    book.getC()), "|");
                        }

                        if (book == null) {
                            for (Category category : categories) {
                                if (category.getHideTime() == 0) {
                                    ids.add(category.getUuid());
                                    ItemDataFactory.of(category).
                                            setViewHolderClass(CategoryHolder.class)
                                            .setFlag3(true)
                                            .putAttribute("callback", itemMenuListener)
                                            .addTo(items);
                                }
                            }
                        } else {
                            // With no categories of this type, no rows are built even if the book
                            // lists ids.
                            if (!ListUtils.isEmpty(categories)) {
                                for (String categoriesId : categoriesIds) {
                                    Category category = categoriesByUuid.get(categoriesId);
                                    if (category != null) {
                                        ItemDataFactory.of(category).
                                                setViewHolderClass(CategoryHolder.class)
                                                .setFlag3(true)
                                                .putAttribute("callback", itemMenuListener)
                                                .addTo(items);
                                    } else {
                                        LogUtil.error(TAG, "category is null: " + categoriesId);
                                    }
                                }
                            }
                        }

                        // items.equals compares the rows in order, so a pure reorder counts as a
                        // change: [a,b] after [b,a] sets orderChanged to true.
                        if (!lastItems.isEmpty()) {
                            orderChanged = !items.equals(lastItems);
                        } else if (!items.isEmpty()) {
                            // This is the first load after start or after a tab switch: any rows
                            // set orderChanged, so the loaded order is stored on leaving. Empty
                            // rows leave the flag as it was.
                            orderChanged = true;
                        }
                        Log.d(TAG, "dataChanged: " + orderChanged);
                        // Old rows are read from categoryAdapter before onNext replaces them, and
                        // the result is parked in the field for onNext.
                        categoryDiffResult = DiffUtil.calculateDiff(new ItemDiffCallback(categoryAdapter.getItems(), items), false);
                        return items;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ItemData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<ItemData> items) {
                        // A copy, so in-place edits that onMove makes to the list handed to the
                        // adapter can't change lastItems.
                        lastItems = new ArrayList<>(items);

                        categoryAdapter.setItems(items);
                        if (items.size() > 0) {
                            categoryDiffResult.dispatchUpdatesTo(categoryAdapter);
                        } else {
                            categoryAdapter.notifyDataSetChanged();
                        }

                        // Tells the throttler this reload is done.
                        refreshThrottler.finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are only logged: the grid keeps its old rows and finish is not
                        // called on the throttler.
                        LogUtil.errorWithThrowable(TAG, "fe", t);
                    }
                });
    }

    /**
     * Stores the current tab's order but leaves orderChanged set.
     */
    private void saveOrder() {
        persistOrder(false, isIncome);
    }

    // Stores the shown order: as the book's list of category ids, or as each category's order
    private void persistOrder(final boolean resetChanged, boolean saveIncome) {
        // Reads the rows from categoryAdapter, so callers must call this before the adapter is
        // reloaded for another tab.
        List<ItemData> items = categoryAdapter.getItems();
        final int size = items.size();
        if (book != null) {
            // Rows a, b and c become the value "a|b|c".
            List<String> data = new ArrayList<>(size);
            for (ItemData item : items) {
                Category category = (Category) item.getContent();
                data.add(category.getUuid());
            }
            String value = StringUtils.join(data, "|");
            // saveIncome picks C2 or C independently of isIncome, which onTabSelected needs for
            // the tab it just left.
            if (saveIncome) {
                book.setC2(value);
            } else {
                book.setC(value);
            }
            // A book with no id is not saved to the database; only the events are posted, and
            // orderChanged stays as it was.
            if (book.getId() == null) {
                EventBus.getDefault().post(new CategoryEvent());
                if (book != null) {
                    EventBus.getDefault().post(new BookEvent(book));
                }
            } else {
                // An existing book is flagged unsynced with a fresh Ut time before it is saved.
                book.setIsSync(false);
                book.setUt(System.currentTimeMillis());
                App.getInstance().getLocalDatabase()
                        .observeSaveBook(book)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Book>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(Book book) {
                                // orderChanged is cleared only after a successful save and only
                                // when the caller asked for it.
                                if (resetChanged) {
                                    orderChanged = false;
                                }
                                EventBus.getDefault().post(new CategoryEvent());
                                if (book != null) {
                                    EventBus.getDefault().post(new BookEvent(book));
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                LogUtil.info(TAG, "saveOrder:" + t.getMessage());
                            }
                        });
            }
        } else {
            List<Category> categories = new ArrayList<>();
            // Without a book, the row index becomes the order, so rows x, y and z get 0, 1 and 2.
            // A category with an empty uuid keeps its old order but is still added to the save
            // list.
            for (int i = 0; i < size; i++) {
                Category category = (Category) items.get(i).getContent();
                Log.d(TAG, "saveOrder: " + category.getName() + ", " + category.getOrder());
                if (!StringUtils.isEmpty(category.getUuid())) {
                    category.setOrder(i);
                    category.setIsSync(false);
                    category.setUpdateTime(System.currentTimeMillis());
                }
                categories.add(category);
            }
            App.getInstance().getLocalDatabase()
                    .observeSaveCategories(categories)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Iterable<Category>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(Iterable<Category> categories) {
                            if (resetChanged) {
                                orderChanged = false;
                            }
                            EventBus.getDefault().post(new CategoryEvent());
                        }

                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        }

    }

    /**
     * Builds a fresh bottom sheet and adapter on each call. It stores any pending drag first, then
     * fills and shows the sheet through loadAddableCategories.
     */
    private void showAddDialog() {
        addDialog = new BottomSheetDialog(this);

        final RecyclerBinding2 recyclerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_category_add, null, false);
        addDialog.setContentView(recyclerBinding.getRoot());
        ViewHolderRegistry holderRegistry = new ViewHolderRegistry()
                .register(CategoryHolder.class)
                .register(CategoryAddHolder.class);
        addAdapter = new ItemAdapter(holderRegistry);
        addAdapter.setShowFooter(false);
        recyclerBinding.recyclerView.setLayoutManager(new GridLayoutManager(CategoryListActivity.this, 5));
        recyclerBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerBinding.recyclerView.setHasFixedSize(true);
        recyclerBinding.recyclerView.setAdapter(addAdapter);
        // With a book, saveOrder writes the dragged order into the book's list right away, so the
        // sheet filters against the order that is shown.
        if (orderChanged) {
            saveOrder();
        }
        loadAddableCategories(addDialog);
    }

    private void onAddBookClick() {
    }

    /**
     * With a book, the uuid is appended to the tab's list (for example "a|b" plus c gives
     * "a|b|c"), events are posted and the sheet is reloaded so the category leaves it. Without a
     * book, the category is unhidden, placed after the last row, saved, and then the sheet is
     * reloaded.
     */
    private void addCategory(Category category) {
        if (book != null) {
            List<String> categories;
            if (isIncome) {
                String[] incomeCategoryIds = StringUtils.split(StringUtils.nullToEmpty(book.getC2()), "|");
                categories = new ArrayList<>(Arrays.asList(incomeCategoryIds));
                categories.add(category.getUuid());
                book.setC2(StringUtils.join(categories, "|"));
            } else {
                String[] expenditureCategoryIds = StringUtils.split(StringUtils.nullToEmpty(book.getC()), "|");
                categories = new ArrayList<>(Arrays.asList(expenditureCategoryIds));
                categories.add(category.getUuid());
                book.setC(StringUtils.join(categories, "|"));
            }
            EventBus.getDefault().post(new CategoryEvent());
            if (book != null) {
                EventBus.getDefault().post(new BookEvent(book));
            }
            loadAddableCategories(addDialog);
            Toast.makeText(CategoryListActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
        } else {
            category.setIsSync(false);
            category.setHideTime(0L);
            List<ItemData> items = categoryAdapter.getItems();
            // maxOrder starts at 0, so in an empty grid the category gets order 1, and rows with
            // orders 0, 3 and 2 give it 4.
            float maxOrder = 0;
            for (ItemData item : items) {
                Category category1 = (Category) item.getContent();
                maxOrder = Math.max(maxOrder, category1.getOrder());
            }

            category.setOrder(maxOrder + 1);
            category.setUpdateTime(System.currentTimeMillis());
            App.getInstance().getLocalDatabase()
                    .observeSaveCategory(category)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Category>() {
                        @Override
                        public void call(Category category) {
                            // The event has no category, so onRefreshCategoryEvent only reloads
                            // the grid, which now includes the unhidden category.
                            EventBus.getDefault().post(new CategoryEvent());
                            loadAddableCategories(addDialog);
                            Toast.makeText(CategoryListActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }

    /**
     * Renames a clone, so the category on screen changes only through the reload after a save.
     * EditTextView caps the name at 10 characters.
     */
    private void showRenameDialog(final Category category) {
        final Category newCategory;
        try {
            // If cloning fails, the stack trace is printed and no dialog is shown.
            newCategory = category.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return;
        }
        final EditTextView editText = new EditTextView(this);
        editText.setMaxLength(10);
        editText.setText(newCategory.getName());
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("重命名").setView(editText)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = editText.getContent();
                        newCategory.setName(name);

                        AppUtils.hideKeyboard(editText.getEditText());

                        newCategory.setIsSync(false);
                        newCategory.setUpdateTime(System.currentTimeMillis());
                        // updateCategory is called directly rather than through an observable; the
                        // CategoryEvent that follows carries no category, so it only triggers a
                        // reload.
                        App.getInstance().getLocalDatabase().updateCategory(newCategory);

                        EventBus.getDefault().post(new CategoryEvent());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.hideKeyboard(editText.getEditText());
                    }
                }).create();

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppUtils.hideKeyboard(editText.getEditText());
            }
        });

        alertDialog.show();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // Keeps the keyboard up for the name field; both buttons and the dismiss listener hide
            // it again.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        alertDialog.show();
    }

    /**
     * Opens the list without a book, so the order and visibility of the categories themselves are
     * edited.
     */
    public static void start(Context context, boolean isIncome) {
        Intent intent = new Intent(context, CategoryListActivity.class);
        intent.putExtra(IS_INCOME, isIncome);
        context.startActivity(intent);
    }

    /**
     * Passes the book as a Serializable extra, which onCreate reads back into the book field.
     */
    public static void startWithBook(Context context, boolean isIncome, Book book) {
        Intent intent = new Intent(context, CategoryListActivity.class);
        intent.putExtra(IS_INCOME, isIncome);
        intent.putExtra(BOOK, book);
        context.startActivity(intent);
    }

    /**
     * Reads fab_position_value from preferences ("end" by default) to set the FAB's gravity along
     * the bottom; an unknown value leaves the gravity unchanged. The colour follows
     * App.currentBook, not the book from the Intent.
     */
    private void applyFabPosition() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.fab.getLayoutParams();
        switch (preferences.getString("fab_position_value", "end")) {
            case "end":
                lp.gravity = Gravity.BOTTOM | Gravity.END;
                break;
            case "start":
                lp.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case "center":
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
                break;
        }
        binding.fab.setLayoutParams(lp);

        String colorName = AppHelper.getBookBgName(App.currentBook);
        AppHelper.setFabColor(binding.fab, colorName);
    }

    @Override
    public void finish() {
        // A pending reorder is stored on every finish call, including the back press from
        // onSupportNavigateUp, before super.finish.
        if (orderChanged) {
            Log.d(TAG, "saveOrder");
            saveOrder();
        }
        super.finish();
    }

    /**
     * Reads the extras, builds the throttler, sets up the views, and registers with EventBus
     * before the first refreshData, so CategoryEvents posted by later saves reach
     * onRefreshCategoryEvent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category_list);

        isIncome = getIntent().getBooleanExtra(IS_INCOME, false);
        book = (Book) getIntent().getSerializableExtra(BOOK);

        refreshThrottler = new ToggleTask(new Runnable() {
            @Override
            public void run() {
                // The check keeps the Runnable from loading into views after the activity is
                // destroyed.
                if (!isDestroyed()) {
                    loadCategories();
                }
            }
        });

        setupToolbar();
        setupTabs();
        setupRecyclerView();
        applyFabPosition();

        // With a book, its name label is shown (a default label if the name is empty) and the hint
        // is hidden.
        if (book != null) {
            binding.tvBook.setText(StringUtils.defaultIfEmpty(book.getN(), "新的账本"));
            binding.tvBook.setVisibility(View.VISIBLE);
            binding.tvBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddBookClick();
                }
            });
            binding.tvHint.setVisibility(View.GONE);
        }

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });

        // Matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        refreshData();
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
     * Allows dragging in all four directions and no swipe, which suits a grid; long press starts
     * the drag.
     */
    ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {

        private boolean elevated;

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Edits the adapter's list in place: moving 0 to 2 in [a,b,c] removes a, giving [b,c],
            // then inserts it at 2, giving [b,c,a].
            List<ItemData> items = categoryAdapter.getItems();
            ItemData source = items.get(viewHolder.getAdapterPosition());
            items.remove(viewHolder.getAdapterPosition());
            items.add(target.getAdapterPosition(), source);
            Log.d(TAG, "onMove: " + viewHolder.getAdapterPosition() + ", " + target.getAdapterPosition());
            return true;
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
            // The adapter hears of the move only after onMove has edited its list; the flag makes
            // finish, a tab switch or the add sheet store the new order.
            categoryAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            orderChanged = true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            Log.d(TAG, "clearView: ");
            // Reset here so the next drag lifts its item again.
            elevated = false;
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // Lift the dragged item once per drag
            if (isCurrentlyActive && !elevated) {
                float elev = ViewCompat.getElevation(viewHolder.itemView) + 10f;
                ViewCompat.setElevation(viewHolder.itemView, elev);
                elevated = true;
            }
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    };

    /**
     * Runs on the main thread for every CategoryEvent, including those this activity posts itself.
     * When a book is set and the event carries a category, its uuid is appended to the book's list
     * for its type (1 to C2, 0 to C, other types untouched). Then the grid reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCategoryEvent(CategoryEvent categoryEvent) {
        if (book != null && categoryEvent.category != null) {
            if (categoryEvent.category.getType() == 1) {
                String[] incomeCategoryIds = StringUtils.split(StringUtils.nullToEmpty(book.getC2()), "|");
                List<String> categories = new ArrayList<>(Arrays.asList(incomeCategoryIds));
                categories.add(categoryEvent.category.getUuid());
                book.setC2(StringUtils.join(categories, "|"));
            } else if (categoryEvent.category.getType() == 0) {
                String[] expenditureCategoryIds = StringUtils.split(StringUtils.nullToEmpty(book.getC()), "|");
                List<String> categories = new ArrayList<>(Arrays.asList(expenditureCategoryIds));
                categories.add(categoryEvent.category.getUuid());
                book.setC(StringUtils.join(categories, "|"));
            }
        }
        refreshData();
    }

    /**
     * Matches rows for DiffUtil. Two CategoryHolder rows are the same item when their ItemData are
     * equal, and have the same contents when their Category objects are equal. Any two
     * CategoryAddHolder rows match on both counts, since only one such row exists. Rows of
     * different holder classes never match.
     */
    private class ItemDiffCallback extends DiffUtil.Callback {

        private List<ItemData> oldItems;
        private List<ItemData> newItems;

        private ItemDiffCallback(List<ItemData> oldItems, List<ItemData> newItems) {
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
            // Both sides must be CategoryHolder rows before equals is called, so a category row is
            // never matched with the add-new row.
            if (oldItems.get(oldItemPosition).getViewHolderClass().equals(CategoryHolder.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(CategoryHolder.class)) {
                return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(CategoryAddHolder.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(CategoryAddHolder.class)) {
                return true;
            }
            return false;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldItems.get(oldItemPosition).getViewHolderClass().equals(CategoryHolder.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(CategoryHolder.class)) {
                // Compares the Category contents, so an edited name counts as a change even when
                // the ItemData match.
                return oldItems.get(oldItemPosition).getContent().equals(newItems.get(newItemPosition).getContent());
            } else if (oldItems.get(oldItemPosition).getViewHolderClass().equals(CategoryAddHolder.class) &&
                    newItems.get(newItemPosition).getViewHolderClass().equals(CategoryAddHolder.class)) {
                return true;
            }
            return false;
        }
    }
}

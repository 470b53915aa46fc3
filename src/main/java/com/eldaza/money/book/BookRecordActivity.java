/*
 * Screen that creates a book or edits the one passed in the "BOOK" extra. onCreate decides the
 * mode, builds the toolbar and rows, and wires the save button. save writes the name and
 * timestamps through the local database, posts a BookEvent with the stored book, and closes. The
 * category, budget and theme rows open other screens with the same Book object. While the activity
 * exists it listens for BookEvent on the main thread, replaces its book and rebinds the rows.
 * isEditing is fixed in onCreate and chooses the title, whether the name is prefilled, and whether
 * a creation time is set.
 */
package com.eldaza.money.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.eldaza.money.App;
import com.eldaza.money.R;
import com.eldaza.money.budget.BudgetActivity;
import com.eldaza.money.category.CategoryListActivity;
import com.eldaza.money.data.local.Book;
import com.eldaza.money.setting.CardBgActivity;

import app.databinding.BudgetEditBinding;

import events.BookEvent;

import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.DisplayUtil;
import app.util.LogUtil;
import app.util.ViewUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 编辑账本
 */
public class BookRecordActivity extends BaseActivity {

    /**
     * The book being created or edited. onRefreshBookEvent can replace it, so save writes
     * whichever version arrived last.
     */
    private Book book;
    private BudgetEditBinding binding;
    /**
     * True only when a book came with the intent.
     */
    private boolean isEditing;


    /**
     * Pass null to create a new book. Any non-null book opens the screen in edit mode.
     */
    public static void start(Context context, Book book) {
        Intent intent = new Intent(context, BookRecordActivity.class);
        intent.putExtra("BOOK", book);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_record);

        book = (Book) getIntent().getSerializableExtra("BOOK");

        if (book != null) {
            isEditing = true;
        } else {
            // A new book gets a random UUID in U before any view binds, so U is never empty for
            // it. The view holders refuse to edit a book whose U fails StringUtils.isEmpty.
            book = new Book();
            book.setU(UUID.randomUUID().toString());
        }

        // Both setupToolbar and bindViews read isEditing, so they must run after it is decided
        // above.
        setupToolbar();

        bindViews();

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // Registered here and unregistered in onDestroy, so BookEvents refresh the rows only while
        // this activity exists.
        EventBus.getDefault().register(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void save() {
        AppUtils.hideKeyboard(binding.nameView.getEditTextView());

        String name = ViewUtils.getText(binding.nameView.getEditTextView());

        // An empty name stops before the button is disabled, so the user can correct it and tap
        // again.
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled so a second tap cannot start another save. Only onError turns it back on,
        // because success finishes the activity.
        binding.btnSave.setEnabled(false);

        book.setN(name);

        // Only a new book gets Ct. Every save refreshes Ut and sets IsSync to false.
        if (!isEditing) {
            book.setCt(System.currentTimeMillis());
        }
        book.setIsSync(false);
        book.setUt(System.currentTimeMillis());
        LogUtil.info("BRA", "sv b: " + book.toString());
        App.getInstance().getLocalDatabase().observeSaveBook(book)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Book>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Book record) {
                        // The book emitted by the database is what listeners receive. This
                        // activity's own onRefreshBookEvent subscriber is registered too, so it
                        // also gets the event.
                        EventBus.getDefault().post(new BookEvent(record));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets the user retry. Nothing is shown besides the log entry.
                        binding.btnSave.setEnabled(true);
                        LogUtil.errorWithThrowable("BRA", "save error: " + e.getMessage(), e);
                    }
                });

    }

    private void bindViews() {
        binding.nameView.getEditTextView().setHint("例: 旅游，装修，考研");
        binding.nameView.setTitle("账本名称");
        // A new book leaves the field empty so the hint shows.
        if (isEditing) {
            binding.nameView.setContent(book.getN());
        }

        // The default book skips the category, budget and theme wiring completely.
        if (book.isDefaultBook()) {
            binding.categoryView.setVisibility(View.GONE);
            binding.budgetView.setVisibility(View.GONE);
        } else {
            // When both category fields fail StringUtils.isEmpty, both are reset to empty strings and the row
            // shows 未设置.
            if (StringUtils.isEmpty(book.getC()) && StringUtils.isEmpty(book.getC2())) {
                book.setC("");
                book.setC2("");
                binding.categoryView.setTitleAndDesc("分类设置", "未设置");
            } else {
                // Each count is the number of '|'-separated entries. StringUtils.split drops empty
                // tokens and gives null for null input, which ArrayUtils.getLength turns into 0.
                // Example: C "a|b|c" and C2 "x" show "1 个收入分类, 3 个支出分类".
                int cc = ArrayUtils.getLength(StringUtils.split(book.getC(), "|"));
                int ic = ArrayUtils.getLength(StringUtils.split(book.getC2(), "|"));
                binding.categoryView.setTitleAndDesc("分类设置", ic + " 个收入分类, " + cc + " 个支出分类");
            }

            binding.categoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name typed so far is copied into book, so the category screen receives
                    // it along with the book.
                    String name = ViewUtils.getText(binding.nameView.getEditTextView());
                    book.setN(name);
                    CategoryListActivity.startWithBook(BookRecordActivity.this, false, book);
                }
            });


            // Only whether B is non-empty is shown, not its value.
            binding.budgetView.setTitleAndDesc("预算设置", !StringUtils.isEmpty(book.getB()) ? "已设置" : "未设置");
            binding.budgetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BudgetActivity.start(BookRecordActivity.this, null, book);
                }
            });

            // 首页主题
            binding.bgView.setTitleAndDesc("首页主题", "");
            AppHelper.applyBackground(binding.ivBg, binding.animView, AppHelper.getBookBgName(book));
            // The preview's corner radius is 4dp converted to pixels for this screen.
            ViewUtils.setCornerRadius(binding.ivBg, DisplayUtil.dpToPx(this, 4));
            binding.bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardBgActivity.start(BookRecordActivity.this, book);
                }
            });
        }

    }

    /**
     * The title depends on isEditing, so this must run after onCreate sets it.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.setTitle(isEditing ? "账本编辑" : "新建账本");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBookEvent(BookEvent event) {
        // The event's book replaces the current one and every row is rebound. Click listeners are
        // set again on the same views.
        if (event != null) {
            this.book = event.book;
            bindViews();
        }
    }


}

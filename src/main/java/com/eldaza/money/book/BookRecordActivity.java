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

/**
 * 编辑账本
 */
public class BookRecordActivity extends BaseActivity {

    private Book book;
    private BudgetEditBinding binding;
    private boolean isEditing;


    /**
     * Opens the editor. A null book starts create mode; otherwise the book travels as the "BOOK"
     * extra and the screen edits it.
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

        // Whether the "BOOK" extra is present decides edit versus create mode for the whole
        // screen.
        book = (Book) getIntent().getSerializableExtra("BOOK");

        if (book != null) {
            isEditing = true;
        } else {
            // A new book gets a random UUID in U before any view binds, so U is never empty for
            // it. The view holders refuse to edit a book whose U fails w9.c_2.l.
            book = new Book();
            book.setU(UUID.randomUUID().toString());
        }

        // The toolbar title reads isEditing, so this must run after the mode is decided above.
        setupToolbar();

        bindViews();

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // Must stay paired with the p(this) call in onDestroy.
        y9.b_2.b().n(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        y9.b_2.b().p(this);
    }

    /**
     * Checks the name, stamps the times, marks the book unsynced and persists it.
     */
    private void save() {
        AppUtils.hideKeyboard(binding.nameView.getEditTextView());

        String name = ViewUtils.getText(binding.nameView.getEditTextView());

        if (w9.c_2.l(name)) {
            Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled while the save runs. The error callback enables it again so the user can retry.
        binding.btnSave.setEnabled(false);

        book.setN(name);

        // Ct is set only on creation, so edits keep the original value. Ut is refreshed on every
        // save.
        if (!isEditing) {
            book.setCt(System.currentTimeMillis());
        }
        book.setIsSync(false);
        book.setUt(System.currentTimeMillis());
        LogUtil.info("BRA", "sv b: " + book.toString());
        App.getInstance().getLocalDatabase().saveBook(book)
                .s(la.u627_2.a())
                .y(new ja.j_2<Book>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void e(Book record) {
                        y9.b_2.b().j(new BookEvent(record));
                        finish();
                    }

                    @Override
                    public void ا(Throwable e) {
                        binding.btnSave.setEnabled(true);
                        LogUtil.errorWithThrowable("BRA", "save error: " + e.getMessage(), e);
                    }
                });
        finish();

    }

    /**
     * Runs at creation and again for every BookEvent, so each step must tolerate repeating. Click
     * listeners are simply replaced.
     */
    private void bindViews() {
        binding.nameView.getEditTextView().setHint("例: 旅游，装修，考研");
        binding.nameView.setTitle("账本名称");
        if (isEditing) {
            binding.nameView.setContent(book.getN());
        }

        // The default book hides the category and budget rows and skips the background row set-up
        // in the else branch.
        if (book.isDefaultBook()) {
            binding.categoryView.setVisibility(View.GONE);
            binding.budgetView.setVisibility(View.GONE);
        } else {
            // When both category fields fail w9.c_2.l, both are reset to empty strings and the row
            // shows 未设置.
            if (w9.c_2.l(book.getC()) && w9.c_2.l(book.getC2())) {
                book.setC("");
                book.setC2("");
                binding.categoryView.setInfo("分类设置", "未设置");
            } else {
                // C feeds the expense count and C2 the income count, each read with "|" as the
                // separator.
                int cc = w9.u627_2.a(w9.c_2.t(book.getC(), "|"));
                int ic = w9.u627_2.a(w9.c_2.t(book.getC2(), "|"));
                binding.categoryView.setInfo("分类设置", ic + " 个收入分类, " + cc + " 个支出分类");
            }

            binding.categoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the name typed so far into book, so the category screen gets the
                    // current name.
                    String name = ViewUtils.getText(binding.nameView.getEditTextView());
                    book.setN(name);
                    CategoryListActivity.startWithBook(BookRecordActivity.this, false, book);
                }
            });


            binding.budgetView.setInfo("预算设置", !w9.c_2.l(book.getB()) ? "已设置" : "未设置");
            binding.budgetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BudgetActivity.start(BookRecordActivity.this, null, book);
                }
            });

            // 首页主题
            binding.bgView.setInfo("首页主题", "");
            AppHelper.loadBookBackground(binding.ivBg, binding.animView, AppHelper.getBookBgName(book));
            ViewUtils.setCornerRadius(binding.ivBg, DisplayUtil.dpToPx(this, 4));
            binding.bgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardBgActivity.start(BookRecordActivity.this, book);
                }
            });
        }

    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.r(true);
        actionBar.u(AppUtils.getTintedDrawable(this, R.drawable.ic_action_arrow_back, R.color.color51));
        actionBar.w(isEditing ? "账本编辑" : "新建账本");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @y9.l_2(threadMode = ThreadMode.MAIN)
    public void onRefreshBookEvent(BookEvent event) {
        // A null event is ignored. Otherwise the event's book replaces the edited one and the
        // views are rebound.
        if (event != null) {
            this.book = event.book;
            bindViews();
        }
    }


}
